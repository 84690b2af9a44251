package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import androidx.annotation.Nullable;

/**
 * A factory for creating subclasses of {@link TreeNode}
 */
public interface PlayerFactory2 {
    /**
     * May return null.
     */
    @Nullable
    TreeNode create(LottieDrawable drawable, BaseLayer layer);
}
