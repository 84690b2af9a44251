/*
 * Wraps four callbacks into an observer that is also its own Disposable, holding the upstream
 * Disposable in the AtomicReference it extends. A terminal event first swaps in the DISPOSED
 * marker, so later signals are ignored, or, for errors, reported through RxJavaPlugins. An
 * exception thrown by the onSubscribe or onNext callback is turned into onError after the upstream
 * is disposed.
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements ValueObserver<T>, Disposable {

  private static final long serialVersionUID = -7251123623727029452L;

  public final Consumer2<? super T> onNext;

  public final Consumer2<? super Throwable> onError;

  public final ThrowingRunnable onComplete;

  public final Consumer2<? super Disposable> onSubscribe;

  /**
   * Constructs a LambdaObserver with the given consumers.
   *
   * @param onNext     the lambda called with the onNext values
   * @param onError    the lambda called with the onError value
   * @param onComplete the lambda called when an onComplete signal arrives
   */
  public LambdaObserver(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
      ThrowingRunnable onComplete, Consumer2<? super Disposable> onSubscribe) {
    super();
    this.onNext = onNext;
    this.onError = onError;
    this.onComplete = onComplete;
    this.onSubscribe = onSubscribe;
  }

  @Override
  public void onSubscribe(Disposable s) {
    // The onSubscribe callback runs only when setOnce stores this Disposable.
    if (DisposableHelper.setOnce(this, s)) {
      try {
        onSubscribe.accept(this);
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        // The upstream is disposed before onError, so no further items arrive while the error is
        // being handled.
        s.dispose();
        onError(ex);
      }
    }
  }

  @Override
  public void onNext(T t) {
    if (!isDisposed()) {
      try {
        onNext.accept(t);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        get().dispose();
        onError(e);
      }
    }
  }

  @Override
  public void onError(Throwable t) {
    if (!isDisposed()) {
      // Marking DISPOSED before calling the consumer means any later onNext, onError or onComplete
      // sees a terminated observer.
      lazySet(DisposableHelper.DISPOSED);
      try {
        onError.accept(t);
      } catch (Throwable th) {
        Exceptions.throwIfFatal(th);
        // When the error consumer itself throws, both throwables are reported together so neither
        // is lost.
        RxJavaPlugins.reportError(new CombinedException(t, th));
      }
    } else {
      // An error that arrives after termination or disposal is still reported rather than silently
      // dropped.
      RxJavaPlugins.reportError(t);
    }
  }

  @Override
  public void onComplete() {
    if (!isDisposed()) {
      lazySet(DisposableHelper.DISPOSED);
      try {
        onComplete.run();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // The observer has already terminated, so a failure in the completion callback can only be
        // reported.
        RxJavaPlugins.reportError(e);
      }
    }
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    // Before onSubscribe, get() is null, so a fresh observer does not count as disposed.
    return get() == DisposableHelper.DISPOSED;
  }
}
