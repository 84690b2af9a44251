/*
 * Callback receiving an integer result code and a string payload.
 */
package com.app.mobile1;

public interface ResultCallback9 {
    void onResult(int resultCode, String data);
}
