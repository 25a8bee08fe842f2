/*
 * Empty class with no fields or methods to carry data.
 */
package com.dalritro.blap.module.main.bean;

public class FaultNotificationInfo {
}
