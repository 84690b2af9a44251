/*
 * Holds five values passed in at construction and, through create, hands itself to a new
 * RepeaterContent together with the drawable and layer it is given, so that content can read the
 * values back through the getters. Every field is final and public, so the values never change
 * after construction and can also be read directly.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import androidx.annotation.Nullable;

public class LoaderFactory implements PlayerFactory2 {
    public final String key;
    public final FloatAnimationFactory memoryCache;
    public final FloatAnimationFactory diskCache;
    public final AnimatableTransform encoder;
    public final boolean enabled;

    public LoaderFactory(String key, FloatAnimationFactory memoryCache, FloatAnimationFactory diskCache,
                         AnimatableTransform encoder, boolean enabled) {
        this.key = key;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.encoder = encoder;
        this.enabled = enabled;
    }

    @Nullable
    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new RepeaterContent(drawable, layer, this);
    }

    public FloatAnimationFactory getMemoryCache() {
        return memoryCache;
    }

    public String getKey() {
        return key;
    }

    public FloatAnimationFactory getDiskCache() {
        return diskCache;
    }

    public AnimatableTransform getEncoder() {
        return encoder;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
