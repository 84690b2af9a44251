/*
 * Caps a RecyclerView's height at a maxHeight read from XML attributes. Whenever maxHeight is
 * positive, onMeasure replaces the incoming height spec with an AT_MOST spec of maxHeight.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.StyleableIds;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    /**
     * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightRecyclerView);
        // The current value, 0, is the default when the attribute is absent. match_parent or
        // wrap_content give negative values, which onMeasure ignores.
        maxHeight = typedArray.getLayoutDimension(StyleableIds.MaxHeightRecyclerView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // Even an EXACTLY height larger than maxHeight is measured as at most maxHeight.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
