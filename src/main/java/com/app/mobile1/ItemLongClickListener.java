/*
 * Callback that receives a long-pressed view together with its position.
 */
package com.app.mobile1;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
