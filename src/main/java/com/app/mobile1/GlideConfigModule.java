/*
 * Abstract base for a Glide registrar module whose registerComponents override does nothing, so a
 * subclass adds components only by overriding it.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideConfigModule implements GlideRegistrarModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // No-op.
    }
}
