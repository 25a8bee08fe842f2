/*
 * Declares no methods, so implementing it obliges nothing.
 */
package com.dalritro.blap.module.common.listener;

public interface MyItemLongClickListener {
}
