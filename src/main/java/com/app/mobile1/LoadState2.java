/*
 * Enumerates four load states: Complete, Loading, Fail and End.
 */
package com.app.mobile1;

public enum LoadState2 {
    Complete,
    /**
     * 等待数据
     */
    Loading,
    /**
     * 失败
     */
    Fail,
    End,
}
