package com.app.mobile1;

/**
 * Takes one value and may throw; LambdaSubscriber routes what it throws to its error path.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
