/*
 * Stand-in for Android-skin-support's SkinCompatCardView, here in the renamed package that the app
 * imports (the library is not served): a CardView that keeps the resource ids of its skinnable
 * attributes and applies them again from the current skin when refresh() is called after a skin
 * change.
 */
package com.github.zalsabex.supportcarview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;

public class SkinCompatCardView extends CardView implements Refreshable {
    public SkinAttrHelper skinHelper;

    public SkinCompatCardView(Context context) {
        this(context, null);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
