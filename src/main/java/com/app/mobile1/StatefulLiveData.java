package com.app.mobile1;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData of Resource: view models post either an item or a status (error code and message),
 * optionally with an extra that observers read as the Resource's tag. Every call publishes a new
 * Resource, so an observer never sees a value change after it was delivered.
 */
public class StatefulLiveData<T> extends MutableLiveData<Resource<T>> {

    /**
     * The item of the current value, or null while there is none or the last call was a status.
     */
    @Nullable
    public T getValidValue() {
        Resource<T> value = getValue();
        if (value != null && value.isSuccessed()) {
            return value.getData();
        }
        return null;
    }

    public void setItem(T item) {
        setValue(item(item, null));
    }

    public void setItemWithExtra(T item, Object extra) {
        setValue(item(item, extra));
    }

    public void setStatus(int code, String msg) {
        setValue(status(code, msg, null));
    }

    public void setStatusWithExtra(int code, String msg, Object extra) {
        setValue(status(code, msg, extra));
    }

    /**
     * post variants may be called from any thread; set variants follow LiveData's main-thread
     * rule.
     */
    public void postItem(T item) {
        postValue(item(item, null));
    }

    public void postStatus(int code, String msg) {
        postValue(status(code, msg, null));
    }

    private Resource<T> item(T item, Object extra) {
        Resource<T> resource = new Resource<>();
        resource.setData(item);
        resource.setTag(extra);
        return resource;
    }

    private Resource<T> status(int code, String msg, Object extra) {
        Resource<T> resource = new Resource<>();
        resource.setError(code, msg);
        resource.setTag(extra);
        return resource;
    }
}
