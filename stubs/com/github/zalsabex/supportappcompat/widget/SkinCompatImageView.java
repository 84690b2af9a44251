/*
 * Stand-in for Android-skin-support's SkinCompatImageView, here in the renamed package that the
 * app imports (the library is not served): an AppCompatImageView (background, image and tint) that
 * keeps the resource ids of its skinnable attributes and applies them again from the current skin
 * when refresh() is called after a skin change.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.SkinCompatImageHelper;

public class SkinCompatImageView extends AppCompatImageView implements Refreshable {
    public SkinAttrHelper skinHelper;
    public SkinCompatImageHelper imageHelper;

    public SkinCompatImageView(Context context) {
        this(context, null);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        imageHelper = new SkinCompatImageHelper(this);
        imageHelper.loadFromAttributes(attrs, defStyleAttr);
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
    public void setImageResource(@DrawableRes int resId) {
        // The helper keeps the id and sets the image from it.
        if (imageHelper != null) {
            imageHelper.setImageResourceId(resId);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void refresh() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
        if (imageHelper != null) {
            imageHelper.applySkin();
        }
    }
}
