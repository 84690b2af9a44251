/*
 * Gives a placeholder for news loading: the subclass removes whatever the base PlaceholderView
 * added, fills itself with its own layout and sets a fixed background color. Each of the three
 * constructors repeats the same three steps after its matching super constructor, so the result is
 * the same whichever one is used.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewUtils2;

/**
 * 加载资讯类型的占位图
 */
public class PlaceholderViewInfo extends PlaceholderView {

    public PlaceholderViewInfo(Context context) {
        super(context);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        // Children added by the base constructor are removed first. inflate with this as root then
        // attaches the new layout directly, so no addView call is needed.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.w1, this);
    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.w1, this);
    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.w1, this);
    }
}
