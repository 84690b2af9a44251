package com.app.mobile1;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps a view's background resource id and sets the current skin's drawable for it on applySkin.
 * The view's padding stays as it was.
 */
public class SkinAttrHelper extends ColorUtils2 {

    public static final int[] BACKGROUND_ATTRS = {android.R.attr.background};

    public final View view;

    public int backgroundResId = 0;

    public SkinAttrHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = this.view.getContext().obtainStyledAttributes(attrs, BACKGROUND_ATTRS, defStyleAttr, 0);
            this.backgroundResId = a.getResourceId(0, 0);
        } finally {
            if (a != null) a.recycle();
        }
        this.applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        this.backgroundResId = resId;
        this.applySkin();
    }

    public void applySkin() {
        this.backgroundResId = sanitizeColor(this.backgroundResId);
        if (this.backgroundResId == 0) {
            return;
        }
        Drawable drawable = this.view.isInEditMode()
                ? ColorUtils4.getDrawable(this.view.getContext(), this.backgroundResId)
                : SkinResources.getDrawable(this.view.getContext(), this.backgroundResId);
        if (drawable != null) {
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            view.setBackground(drawable);
            view.setPadding(left, top, right, bottom);
        }
    }
}
