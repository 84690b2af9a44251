/*
 * Gives a detail-page placeholder: the subclass replaces the base PlaceholderView's content with
 * its own layout over a fixed background color. All three constructors run the same color, clear
 * and inflate steps after their matching super constructor.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewUtils2;

public class PlaceholderViewInfoDetail extends PlaceholderView {
    public PlaceholderViewInfoDetail(Context context) {
        super(context);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        // Children added by the base constructor are removed first. Inflating with this as root
        // attaches the layout directly.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.wq, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.wq, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorRes2.ca));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes4.wq, this);
    }
}
