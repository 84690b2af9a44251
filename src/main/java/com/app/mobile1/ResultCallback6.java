package com.app.mobile1;

/**
 * Single-method callback that receives one ux2 result per call.
 */
public interface ResultCallback6 {
    void onResult(ux2 result);
}
