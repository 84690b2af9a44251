package com.app.mobile1;

/**
 * Simple callback interface returning an integer result.
 */
public interface ResultListener5 {

    // Instance methods
    void onResult(int value);

}
