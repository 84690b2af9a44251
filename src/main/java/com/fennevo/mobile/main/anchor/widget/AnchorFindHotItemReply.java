/*
 * Inflates a fixed reply layout into this LinearLayout, holding no references to its children and
 * handling no events. Each constructor chains to the three-argument one, which runs initView, so
 * the inflated children are present right after construction.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds;

/**
 * 主播精彩推荐模块Item回复布局
 */
public class AnchorFindHotItemReply extends LinearLayout {

    public AnchorFindHotItemReply(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.t4,this);
    }
}
