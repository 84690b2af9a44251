/*
 * Inflates a fixed header layout into this LinearLayout on construction and holds no state or
 * logic of its own. The shorter constructors chain to the three-argument one, so creation from
 * code and from XML both inflate the same content.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds;

public class AnchorInfoHeader extends LinearLayout {


    public AnchorInfoHeader(Context context) {
        this(context, null);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.tc, this);
    }
}
