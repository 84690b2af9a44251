/*
 * Callback that receives a single TaskGroupBean result through onResult.
 */
package com.app.mobile1;

public interface ResultCallback8 {
    void onResult(TaskGroupBean data);
}
