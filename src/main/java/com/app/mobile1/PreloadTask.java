package com.app.mobile1;

/**
 * 预加载任务：在后台线程里加载数据
 */
public interface PreloadTask<T> {
    T load();
}
