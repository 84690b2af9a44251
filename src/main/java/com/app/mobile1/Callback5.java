package com.app.mobile1;

/**
 * Single-method callback that hands one EncodeState to onResult.
 */
public interface Callback5 {
    void onResult(EncodeState result);
}
