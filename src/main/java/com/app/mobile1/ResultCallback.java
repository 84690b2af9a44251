/*
 * Callback contract that reports either a string result or an exception.
 */
package com.app.mobile1;

public interface ResultCallback {
    public void onSuccess(String result);

    public void onError(Exception error);
}
