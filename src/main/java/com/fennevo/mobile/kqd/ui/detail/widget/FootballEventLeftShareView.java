/*
 * Concrete event view that only supplies its layout; binding and view lookup come from
 * FootballEventBaseView.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds6;

public class FootballEventLeftShareView extends FootballEventBaseView {
    public FootballEventLeftShareView(Context context) {
        this(context, null);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        // Called from the base constructor, so it returns a constant rather than reading any
        // field.
        return LayoutIds6.layout_football_event_left_share;
    }
}
