package com.app.mobile1;

/**
 * Carries a request's result bean as the item of a StatefulLiveData.
 */
public class DataWrapper<T> {
    public final T data;

    public DataWrapper(T data) {
        this.data = data;
    }
}
