package com.app.mobile1;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Holds one value of type T that is set only through the constructor and read with getValue. The
 * value is null when the no-argument constructor is used. It extends BaseObservable, but the shown
 * code never sends a change notification.
 */
public class ObservableValue<T> extends BaseObservable implements Serializable {
    public static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableValue() {
    }

    public ObservableValue(T value) {
        mValue = value;
    }

    @Nullable
    public T getValue() {
        return mValue;
    }
}
