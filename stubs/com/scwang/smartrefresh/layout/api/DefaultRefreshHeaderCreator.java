/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator: makes the header that a
 * SmartRefreshLayout without one of its own gets.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.mobile1.ExtendedListener;
import com.app.mobile1.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    ExtendedListener createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
