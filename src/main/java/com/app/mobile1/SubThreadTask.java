/*
 * A single-method task that returns a T and may throw any exception.
 */
package com.app.mobile1;

public interface SubThreadTask<T>
{
    T onSubThread() throws Exception;
}
