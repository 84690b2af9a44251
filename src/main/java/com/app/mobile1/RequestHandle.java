package com.app.mobile1;

/**
 * 请求句柄接口
 *
 */
public interface RequestHandle {

    /**
     * 执行请求
     *
     * @param n 请求数量
     */
    void request(long n);

    /**
     * 取消请求
     */
    void cancel();
}
