package com.app.mobile1;

/**
 * Single-method callback that hands one ResultData to onResult.
 */
public interface Callback5 {
    void onResult(ResultData result);
}
