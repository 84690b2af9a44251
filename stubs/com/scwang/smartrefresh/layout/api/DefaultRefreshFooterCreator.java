/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: makes the footer that a
 * SmartRefreshLayout without one of its own gets.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.mobile1.RefreshFooter;
import com.app.mobile1.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
