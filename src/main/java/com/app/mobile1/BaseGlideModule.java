package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Base Glide module whose registration hook does nothing by default.
 */
public abstract class BaseGlideModule extends GlideConfigModule implements GlideOptionsApplier {
    @Override
    public void onRegister(@NonNull Context context, @NonNull GlideBuilder registry) {}

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isEnabled() {
        return true;
    }
}
