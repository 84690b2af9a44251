/*
 * Abstract ViewGroup base for a three-column grid. On each layout it records its width and derives
 * a cell size that leaves room for two gaps of spacing between three cells. spacing and showAll
 * are set through their setters, and spacing is read at layout time.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {

    public List<Object> items = new ArrayList<>();

    /**
     * 是否显示全部
     */
    public boolean showAll = false;

    /**
     * 图片之间的间距
     */
    public float spacing = 3f;

    public int width;

    public int cellSize;

    /**
     * Cleared after the first layout so postInitialLayout runs once per instance.
     */
    public boolean firstLayout = true;

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postInitialLayout() {
        //首次布局后投递一个空任务
        post(new TimerTask() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = right - left;
        // Width 300 with spacing 3 gives (300 - 6) / 3 = 98, cast down to an int.
        cellSize = (int) ((width - spacing * 2) / 3);
        if (firstLayout) {
            postInitialLayout();
            firstLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
}
