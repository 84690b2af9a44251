/*
 * Stand-in for Android-skin-support's SkinCompatTextView, here in the renamed package that the app
 * imports (the library is not served): an AppCompatTextView (background, text colours, compound
 * drawables) that keeps the resource ids of its skinnable attributes and applies them again from
 * the current skin when refresh() is called after a skin change.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.TextViewSkinHelper;

public class SkinCompatTextView extends AppCompatTextView implements Refreshable {
    public SkinAttrHelper skinHelper;
    public TextViewSkinHelper textHelper;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = TextViewSkinHelper.create(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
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
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.loadTextAppearance(context, resId);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top,
                                                        @DrawableRes int right, @DrawableRes int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (textHelper != null) {
            textHelper.setCompoundDrawables(left, top, right, bottom);
        }
    }

    /** The text colour from a colour resource, kept so that a skin change applies it again. */
    public void setTextColorResource(int resId) {
        if (textHelper != null) {
            textHelper.setTextColorResId(resId);
        }
    }

    @Override
    public void refresh() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
        if (textHelper != null) {
            textHelper.applyAll();
            textHelper.applyCompoundDrawables();
        }
    }
}
