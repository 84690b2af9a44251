/*
 * Inflates a fixed header layout into itself; the shorter constructors chain to the three-argument
 * one, so initView runs once per construction.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds;

public class LiveInfoHeader extends LinearLayout {

    public LiveInfoHeader(Context context) {
        this(context, null);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root and no attach flag, inflate adds the layout's views as children of
        // this view.
        inflater.inflate(LayoutIds.layout_live_info_header, this);
    }
}
