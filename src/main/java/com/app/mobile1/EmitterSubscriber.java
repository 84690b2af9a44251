/*
 * Source callback given to ApiObservable.create; subscribe pushes values into the given observer
 * and may throw.
 */
package com.app.mobile1;

public interface EmitterSubscriber<T> {
  void subscribe(CancellableObserver<T> emitter) throws Exception;
}
