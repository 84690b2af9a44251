/*
 * When the refresh layout's content view is a CoordinatorLayout, turns off nested scrolling on the
 * builder's state. It then forwards the offset changes of each direct AppBarLayout child to a
 * ToggleCallback as two flags: fully expanded and fully collapsed.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorUtils {

    // 启动协调布局的工作方法
    public static void setupCoordinatorLayout(View view, RefreshBuilder builder, ToggleCallback callback) {
        // Any Throwable during setup is swallowed, leaving the layout without listeners.
        try {
            if (view instanceof CoordinatorLayout) {
                builder.getState().setNestedScrollEnabled(false);
                addAppBarListeners((ViewGroup) view, callback);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 为协调布局中的 AppBarLayout 添加偏移监听
     */
    public static void addAppBarListeners(ViewGroup viewGroup, ToggleCallback callback) {
        // Only direct children are scanned, so an AppBarLayout nested deeper gets no listener.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            // Offset 0 reports expanded as true. An offset equal to minus the total scroll range,
            // for example -300 with range 300, reports collapsed as true.
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> callback.onToggle(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0));
            }
        }
    }

}
