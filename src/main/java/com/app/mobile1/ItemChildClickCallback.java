/*
 * Callback for a click on a child view inside a list row, given the adapter, the view and the row
 * position.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface ItemChildClickCallback {

	 void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

}
