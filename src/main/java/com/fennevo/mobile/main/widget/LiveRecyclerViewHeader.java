/*
 * Header view that inflates its layout and offers setters for a title icon and a title text. Every
 * constructor chains to the three-argument one, which runs initView, so both views are found
 * before any setter can be called.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds;
import com.app.mobile1.IdRes3;

public class LiveRecyclerViewHeader extends LinearLayout {
    public ImageView titleBarIcon;
    public TextView titleBarText;

    public LiveRecyclerViewHeader(Context context) {
        this(context, null);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds.layout_live_recycler_view_header, this);
        titleBarIcon = findViewById(IdRes3.iv_title_icon);
        titleBarText = findViewById(IdRes3.tv_title);
    }

    /**
     * Both setters write straight to the views found in initView and keep no copy of the value.
     */
    public void setTitleBarIcon(int resId) {
        titleBarIcon.setImageResource(resId);
    }

    public void setTitleBarText(String text) {
        titleBarText.setText(text);
    }
}
