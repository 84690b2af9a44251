package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps the resource ids of a text view's background, compound drawables and text appearance
 * colour, so they can be resolved again through the skin resources when the skin changes.
 */
public class ViewBackgroundHelper {
    public static final int[] ATTRS = {
            android.R.attr.background,
            android.R.attr.drawableLeft,
            android.R.attr.drawableTop,
            android.R.attr.drawableRight,
            android.R.attr.drawableBottom,
    };

    public final TextView view;
    public int backgroundResId;
    public final int[] drawableResIds = new int[4];
    public int textColorResId;

    public ViewBackgroundHelper(TextView view) {
        this.view = view;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            backgroundResId = a.getResourceId(0, 0);
            for (int i = 0; i < 4; i++) {
                drawableResIds[i] = a.getResourceId(i + 1, 0);
            }
        } finally {
            a.recycle();
        }
    }

    /** Left, top, right and bottom; a side without a resource id keeps the view's drawable. */
    public Drawable[] getDrawables() {
        Drawable[] drawables = view.getCompoundDrawables().clone();
        for (int i = 0; i < 4; i++) {
            if (drawableResIds[i] != 0) {
                drawables[i] = SkinResources.getDrawable(view.getContext(), drawableResIds[i]);
            }
        }
        return drawables;
    }

    public void onTextAppearanceChanged(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        try {
            textColorResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        applyTextColor();
    }

    public void applyTextColor() {
        if (textColorResId == 0) return;
        ColorStateList colors = ThemedResources.getColorStateList(view.getContext(), textColorResId);
        if (colors != null) view.setTextColor(colors);
    }

    public void refreshBackground() {
        if (backgroundResId != 0) {
            view.setBackground(SkinResources.getDrawable(view.getContext(), backgroundResId));
        }
        applyTextColor();
    }
}
