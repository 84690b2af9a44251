/*
 * Signals completion, with no result, through one no-argument callback.
 */
package com.app.mobile1;

/**
 * 回调接口
 */
public interface VoidCallback {
    void onComplete();
}
