/*
 * Narrows TaskQueue by redeclaring poll to return the element type T.
 */
package com.app.mobile1;

/**
 * 可轮询队列。
 */
public interface PollableQueue<T> extends TaskQueue<T> {

    @Override
    T poll();
}
