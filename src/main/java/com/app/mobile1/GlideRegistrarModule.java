package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.a;

@Deprecated
public interface GlideRegistrarModule {
    void registerComponents(@NonNull Context context, @NonNull a Glide,
                            @NonNull GlideRegistry registry);
}
