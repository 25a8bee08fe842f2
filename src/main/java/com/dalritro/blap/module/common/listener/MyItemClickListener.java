/*
 * Called with the clicked item's view and its position.
 */
package com.dalritro.blap.module.common.listener;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
