/*
 * Returns Glide's request manager for the context cast to ImageRequestManager; the cast throws
 * ClassCastException unless Glide.with returns that type.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    @NonNull
    public static ImageRequestManager getRequestManager(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
