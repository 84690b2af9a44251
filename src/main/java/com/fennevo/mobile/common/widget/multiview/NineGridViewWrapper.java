package com.fennevo.mobile.common.widget.multiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 九宫格中的单张图片
 */
public class NineGridViewWrapper extends AppCompatImageView {

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
