/*
 * Offers a static factory for a Drawable request builder that is already set up with a transition
 * factory.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Drawable 的过渡配置
 */
public final class DrawableTransitionBuilder extends
        BaseRequestBuilder<DrawableTransitionBuilder, Drawable> {

    /**
     * 使用指定的过渡工厂创建实例
     */
    @NonNull
    public static DrawableTransitionBuilder create(@NonNull TransitionFactory<Drawable> factory) {
        // transition returns the builder's own type, so the configured instance is returned
        // directly.
        return new DrawableTransitionBuilder().transition(factory);
    }
}
