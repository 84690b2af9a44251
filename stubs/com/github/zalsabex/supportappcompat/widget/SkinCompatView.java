/*
 * Stand-in for Android-skin-support's SkinCompatView, here in the renamed package that the app
 * imports (the library is not served): a View that keeps the resource ids of its skinnable
 * attributes and applies them again from the current skin when refresh() is called after a skin
 * change.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;

public class SkinCompatView extends View implements Refreshable {
    public SkinAttrHelper skinHelper;

    public SkinCompatView(Context context) {
        this(context, null);
    }

    public SkinCompatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // The helpers are still null while the superclass constructor runs.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void refresh() {
        applySkin();
    }

    /** Applies the skin; subclasses that draw with skinnable colours override it and call super. */
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
