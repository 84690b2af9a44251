/*
 * Makes a title bar take its colors and images from the current skin. The constructor reads six
 * resource ids from the layout attributes and keeps them in public fields, then applies them at
 * once. After that it builds a SkinAttrHelper, which handles the background. refresh looks the
 * stored ids up again against the current context, then lets the helper apply its skin. A field
 * left at 0 means the attribute was absent, so that part of the bar keeps whatever the base class
 * already set.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.SkinResources;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;
import com.fennevo.mobile.common.widget.CommonTitleBar;

public class SkinCommonTitleBar extends CommonTitleBar {
    /**
     * Stays null until the end of the constructor, so both overrides below check it before use.
     */
    public SkinAttrHelper skinHelper;
    /**
     * These fields hold resource ids, not resolved colors or drawables; 0 marks an unset value and
     * is skipped when applying.
     */
    public int titleBarColor = 0;
    public int statusBarColor = 0;
    public int centerTextColor = 0;
    public int rightTextColor = 0;
    public int leftImageResource = 0;
    public int rightImageResource = 0;

    public SkinCommonTitleBar(Context context) {
        this(context, null);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the attributes are read and applied before skinHelper exists, so the helper
     * is still null during that first apply pass.
     */
    public SkinCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Each nonzero id is looked up through the current context on every call, so a repeated call
     * picks up what the resource resolves to now; an id of 0 leaves that property as it is.
     */
    public final void applyColorsAndImages() {
        if (titleBarColor != 0) {
            setBackgroundColor(ColorUtils3.getColor(getContext(), titleBarColor));
        }
        if (statusBarColor != 0) {
            setStatusBarColor(ColorUtils3.getColor(getContext(), statusBarColor));
        }
        if (centerTextColor != 0) {
            setCenterTextColor(ColorUtils3.getColor(getContext(), centerTextColor));
        }
        if (rightTextColor != 0) {
            setRightTextColor(ColorUtils3.getColor(getContext(), rightTextColor));
        }
        if (leftImageResource != 0) {
            setLeftImageResource(SkinResources.getDrawable(getContext(), leftImageResource));
        }
        if (rightImageResource != 0) {
            setRightImageResource(SkinResources.getDrawable(getContext(), rightImageResource));
        }
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableRes.CommonTitleBar);
            // getResourceId returns the given default of 0 when the attribute is missing, which is
            // the unset marker checked when applying.
            titleBarColor = ta.getResourceId(StyleableRes.CommonTitleBar_titleBarColor, 0);
            titleBarColor = ColorUtils2.sanitizeColor(titleBarColor);
            statusBarColor = ta.getResourceId(StyleableRes.CommonTitleBar_statusBarColor, 0);
            statusBarColor = ColorUtils2.sanitizeColor(statusBarColor);
            centerTextColor = ta.getResourceId(StyleableRes.CommonTitleBar_centerTextColor, 0);
            centerTextColor = ColorUtils2.sanitizeColor(centerTextColor);
            rightTextColor = ta.getResourceId(StyleableRes.CommonTitleBar_rightTextColor, 0);
            rightTextColor = ColorUtils2.sanitizeColor(rightTextColor);
            leftImageResource = ta.getResourceId(StyleableRes.CommonTitleBar_leftImageResource, 0);
            leftImageResource = ColorUtils2.sanitizeColor(leftImageResource);
            rightImageResource = ta.getResourceId(StyleableRes.CommonTitleBar_rightImageResource, 0);
            rightImageResource = ColorUtils2.sanitizeColor(rightImageResource);
        } finally {
            // ta stays null if obtainStyledAttributes throws, hence the check; the TypedArray must
            // not be read after recycle.
            if (ta != null) {
                ta.recycle();
            }
        }
        // This runs after the finally block, so nothing is applied if reading any attribute threw.
        applyColorsAndImages();
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundDrawable) {
        // The base class applies the background first; the helper is told about the id only once
        // it exists.
        super.setBackgroundResource(backgroundDrawable);

        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(backgroundDrawable);
        }
    }

    @Override
    public void refresh() {
        // The stored ids are applied again before the helper runs; while skinHelper is null only
        // the first step happens.
        applyColorsAndImages();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
