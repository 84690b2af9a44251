package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The one large picture of a news list item.
 */
public class SingleImageView extends ImageView {

    public SingleImageView(Context context) {
        super(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
