/*
 * Stream observer that can also report whether it has been disposed.
 */
package com.app.mobile1;

public interface CancellableObserver<T> extends StreamObserver<T> {
  boolean isDisposed();
}
