package com.app.mobile1;

/**
 * 结果回调
 */
public interface ResultCallback10 {

    /**
     * 结果回调
     *
     * @param source 资源
     * @param data   数据
     */
    void onResult(ListenerRegistry source, Object data);
}
