package com.app.mobile1;

/**
 * 回调接口
 */
public interface ValueCallback2<D> {
    /**
     * Invoked when a value is available.
     */
    void accept(D value);
}
