/*
 * An ApiCallback tied to a LifecycleOwner that adds an abstract bindData(ApiError) hook, which
 * subclasses must implement.
 */
package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleBinder<T> extends ApiCallback<T> {
    public LifecycleBinder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public abstract void bindData(ApiError apiError);
}
