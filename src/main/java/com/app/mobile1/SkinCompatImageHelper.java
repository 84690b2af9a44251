/*
 * Loads image and tint resource ids from an ImageView's XML attributes and applies them to the
 * view through applySkin. loadFromAttributes reads srcCompat, android:src and tint, then calls
 * applySkin; setImageResourceId replaces the source and applies again. applySkin passes each
 * stored id through sanitizeColor, writes the result back, and resolves it through the edit-mode
 * or runtime resource helpers.
 */
package com.app.mobile1;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SkinCompatImageHelper extends ColorUtils2 {

    public final ImageView imageView;

    /**
     * The three ids below use 0 to mean unset; applySkin skips any id that is still 0 after
     * sanitizeColor.
     */
    public int srcResId = 0;

    public int srcCompatResId = 0;

    public int tintResId = 0;

    public SkinCompatImageHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void applySkin() {
        // srcCompat is always run through sanitizeColor, but android:src only when srcCompat ends
        // up as 0.
        this.srcCompatResId = sanitizeColor(this.srcCompatResId);
        // srcCompat takes precedence; android:src is only used when no srcCompat is set
        if (this.srcCompatResId != 0) {
            final Drawable drawable = this.resolveDrawable(this.srcCompatResId);
            // A null drawable leaves the view's current image in place.
            if (drawable != null) {
                this.imageView.setImageDrawable(drawable);
            }
        } else {
            this.srcResId = sanitizeColor(this.srcResId);
            if (this.srcResId != 0) {
                final Drawable drawable = this.resolveDrawable(this.srcResId);
                if (drawable != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            }
        }

        this.tintResId = sanitizeColor(this.tintResId);
        if (this.tintResId != 0) {
            final ColorStateList colorStateList = this.resolveTintList(this.tintResId);
            ImageViewTintCompat.setTintList(this.imageView, colorStateList);
        }
    }

    public final ColorStateList resolveTintList(int tintResId) {
        // isInEditMode is true inside layout editor previews, where ColorUtils4 is used instead of
        // ColorUtil; resolveDrawable below uses ColorUtils4 there instead of SkinResources.
        return this.imageView.isInEditMode() ? ColorUtils4.getColorStateList(this.imageView.getContext(), tintResId) : ColorUtil.getColorStateList(this.imageView.getContext(), tintResId);
    }

    public final Drawable resolveDrawable(int resId) {
        return this.imageView.isInEditMode() ? ColorUtils4.getDrawable(this.imageView.getContext(), resId) : SkinResources.getDrawable(this.imageView.getContext(), resId);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = this.imageView.getContext().obtainStyledAttributes(attrs, StyleableRes.SkinCompatImageView, defStyleAttr, 0);
            this.srcResId = a.getResourceId(StyleableRes.SkinCompatImageView_android_src, 0);
            this.srcCompatResId = a.getResourceId(StyleableRes.SkinCompatImageView_srcCompat, 0);
            this.tintResId = a.getResourceId(StyleableRes.SkinCompatImageView_tint, 0);
            // The app tint attribute wins; android:tint is read only when it is absent.
            if (this.tintResId == 0) {
                this.tintResId = a.getResourceId(StyleableRes.SkinCompatImageView_android_tint, 0);
            }
        } finally {
            // A TypedArray must be recycled after use, and finally does this even when a read
            // throws.
            if (a != null) a.recycle();
        }

        this.applySkin();
    }

    /**
     * 设置图片资源 id, 清除 srcCompat 资源后重新应用皮肤
     */
    public void setImageResourceId(int resId) {
        this.srcResId = resId;
        // Cleared because applySkin prefers srcCompat; a leftover srcCompat id would keep the new
        // resource from showing.
        this.srcCompatResId = 0;
        this.applySkin();
    }
}
