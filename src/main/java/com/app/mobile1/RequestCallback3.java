/*
 * Callback for a request's lifecycle; implementers must supply onSuccess, onError and onCancel.
 */
package com.app.mobile1;

public interface RequestCallback3 {

    default void onStart() {

    }
    void onSuccess();

    void onError(Exception e);

    default void onFinish() {

    }

    void onCancel();
}
