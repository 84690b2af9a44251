package com.app.mobile1;

/**
 * Makes the binder that a banner uses for each of its pages of T.
 */
public interface BinderFactory<T, B> {
    B createBinder();
}
