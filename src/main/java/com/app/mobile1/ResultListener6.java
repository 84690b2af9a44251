package com.app.mobile1;

/**
 * Callback that receives a single ResultData.
 */
public interface ResultListener6 {
    void onResult(ResultData pair);
}
