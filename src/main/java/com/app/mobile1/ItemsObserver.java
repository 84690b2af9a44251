package com.app.mobile1;

/**
 * Passes one subscription's signals on to the downstream observer and keeps the subscription in
 * its owner's scope from onSubscribe until it ends, so the owner's end disposes it.
 */
public final class ItemsObserver<T> extends ScopedObserver<Disposable> implements ValueObserver<T> {

    private final ValueObserver<? super T> downstream;

    public ItemsObserver(ValueObserver<? super T> downstream, ResultCallback2 scope) {
        super(scope);
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            try {
                awaitScope();
                downstream.onSubscribe(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) return;
        try {
            downstream.onNext(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (isDisposed()) {
            RxJavaPlugins.reportError(t);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            releaseFromScope();
            downstream.onError(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.reportError(new CombinedException(t, e));
        }
    }

    @Override
    public void onComplete() {
        if (isDisposed()) return;
        lazySet(DisposableHelper.DISPOSED);
        try {
            releaseFromScope();
            downstream.onComplete();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.reportError(e);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
