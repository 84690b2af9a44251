package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;

/**
 * Receives the outcome of a request: the parsed result, or the error's code and message. The
 * request is bound to the owner's lifecycle, so nothing arrives after the owner is destroyed.
 */
public abstract class ApiCallback<T> implements ResultCallback11<T> {
    public final LifecycleOwner owner;

    public ApiCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}
