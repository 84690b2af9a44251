/*
 * Callback that reports a load's success or error, with no data.
 */
package com.app.mobile1;

public interface LoadCallback {
    void onSuccess();
    void onError();
}
