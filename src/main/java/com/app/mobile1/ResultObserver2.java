/*
 * Observes LiveData that carries a Resource: it records the tag, then passes the data to onSuccess
 * or the error code and message to onError.
 */
package com.app.mobile1;

import androidx.lifecycle.Observer;

/**
 * Unwraps a Resource and routes it to onSuccess or onError.
 */
public abstract class ResultObserver2<T>
        implements Observer<Resource<T>> {
    // 上次响应携带的标记数据
    public Object lastValue;

    public Object getLastValue() {
        return lastValue;
    }

    @Override
    public void onChanged(Resource<T> response) {
        if (response != null) {
            // 给上次获取的数据赋值
            lastValue = response.getTag();
            if (response.isSuccessed()) {
                onSuccess(response.getData());
            } else {
                onError(response.getErrorCode(), response.getErrorMsg());
            }
        } else {
            // A null response is reported as error -1 and leaves lastValue unchanged.
            onError(-1, "response == null");
        }
    }

    public abstract void onSuccess(T t);

    public void onError(int errorCode, String errorMsg) {

    }
}
