/*
 * Configures a refresh component through chained calls: each setter or listener method returns the
 * builder, animateTo returns a ValueAnimator toward a state, and getState returns a non-null
 * RefreshLayout.
 */
package com.app.mobile1;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public interface RefreshBuilder {

    RefreshBuilder addListener(@NonNull RefreshComponent listener);

    RefreshBuilder addListenerWithFlag(@NonNull RefreshComponent listener, boolean flag);

    RefreshBuilder finishAll();

    ValueAnimator animateTo(int state);

    RefreshBuilder setHeader(@NonNull LoadState header);

    RefreshBuilder setHeaderHeight(int height);

    RefreshBuilder setEnableRefresh(boolean enable);

    RefreshBuilder setDuration(int duration, boolean force);

    RefreshBuilder addListenerAt(@NonNull RefreshComponent listener, int index);

    @NonNull
    RefreshLayout getState();
}
