/*
 * Static factories for RecyclerView layout managers: a grid with a given span count, plain
 * horizontal and vertical lists without reversed layout, and a horizontal
 * SmoothScrollLayoutManager.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennevo.mobile.baselib.widget.SmoothScrollLayoutManager;

public class LayoutFactory {
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static LinearLayoutManager createSmoothHorizontalLayoutManager(Context context) {
        // SmoothScrollLayoutManager is built from a context alone, so its orientation is set
        // afterwards to make it horizontal.
        LinearLayoutManager manager = new SmoothScrollLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}
