package com.app.mobile1;

/**
 * A subscriber's demand on its source: request asks for up to n more values.
 */
public interface Subscription {

    void request(long n);
}
