package com.app.mobile1;

/**
 * 类型化请求句柄接口
 *
 */
public interface TypedRequestHandle<T> extends BaseRequestCallback<T>, RequestHandle {
}
