package com.app.mobile1;

/**
 * Callback that receives a single BarInfo.
 */
public interface ResultListener6 {
    void onResult(BarInfo pair);
}
