package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

@Deprecated
public interface GlideRegistrarModule {
    void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull GlideRegistry registry);
}
