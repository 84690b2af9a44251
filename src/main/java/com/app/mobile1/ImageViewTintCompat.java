/*
 * Static wrappers that read and set an ImageView's image tint list and tint mode. Each is a
 * one-line call to the platform ImageView method, which exists from API level 21, so callers see
 * the platform behaviour unchanged.
 */
package com.app.mobile1;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description ImageView Tint属性兼容
 */
public class ImageViewTintCompat {
    @Nullable
    public static ColorStateList getTintList(@NonNull ImageView imageView) {
        return imageView.getImageTintList();
    }

    @Nullable
    public static PorterDuff.Mode getTintMode(@NonNull ImageView imageView) {
        return imageView.getImageTintMode();
    }

    public static void setTintList(@NonNull ImageView imageView, @Nullable ColorStateList tint) {
        imageView.setImageTintList(tint);
    }

    public static void setTintMode(@NonNull ImageView imageView, @Nullable PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }
}
