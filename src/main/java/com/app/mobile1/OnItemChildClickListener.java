/*
 * Receives taps on a child view inside an adapter row, with the adapter, the view and the
 * position.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
