package com.app.mobile1;

/**
 * A callback that receives one string key and one string value.
 */
public interface PairCallback2 {
    void accept(String key, String value);
}
