package com.app.mobile1;

/**
 * 通用任务队列
 */
public interface TaskQueue<T> {
    /**
     * 放入队列
     */
    boolean offer(T data);

    /**
     * 从队列获取对象
     */
    T poll() throws Exception;

    /**
     * 是否为空
     */
    boolean isEmpty();

    /**
     * 清空队列
     */
    void clear();
}
