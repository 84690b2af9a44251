/*
 * Receives one image load: lifecycle callbacks, size reporting through DimensionListener, the
 * current Request2, and start, failure, clear and ready notifications for a resource of type R.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends LifecycleCallbacks {
    void onResourceReady(@NonNull R resource, @Nullable Transition2<? super R> transition);

    void getSize(@NonNull DimensionListener cb);

    void setRequest(@Nullable Request2 request);

    void onLoadCleared(@Nullable Drawable placeholder);

    void removeCallback(@NonNull DimensionListener cb);

    @Nullable
    Request2 getRequest();

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadStarted(@Nullable Drawable placeholder);
}
