package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

/**
 * Long-press callback for BaseQuickAdapter items. The return value reports whether the event was
 * consumed.
 */
public interface OnItemLongClickListener {
  /**
   * Called when an adapter item is long-pressed; returns whether the event was consumed.
   */
  boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
