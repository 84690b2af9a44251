/*
 * Narrows Callable so call declares no checked exceptions and callers need no try block.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;

public interface NonThrowingCallable<T> extends Callable<T> {
    @Override
    T call();
}
