/*
 * Inflates a fixed header layout into this RelativeLayout and keeps no references to its children.
 * All three constructors chain to the three-argument one, which calls initView once, so the
 * children exist as soon as construction ends.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.app.mobile1.LayoutIds;

/**
 * 主播精彩推荐模块Item头部布局
 */
public class AnchorFindHotItemHeader extends RelativeLayout {
    public AnchorFindHotItemHeader(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.tq, this);
    }

}
