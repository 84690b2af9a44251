/*
 * Declares one deprecated callback through which code can add components to Glide's Registry,
 * given the Context and Glide instance.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideRegistrarModule {
    void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull Registry registry);
}
