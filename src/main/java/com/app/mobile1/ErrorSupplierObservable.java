/*
 * Hands each subscriber an error through EmptyDisposable2.error, calling errorSupplier anew for
 * every subscription; whatever the callable throws, or what requireNonNull throws on a null
 * result, becomes the error delivered.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;

public final class ErrorSupplierObservable<T> extends ApiObservable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorSupplierObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {

        Throwable error;

        try {
            error = errorSupplier.call();
            error = ObjectHelper.requireNonNull(error, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            // The caught throwable goes through throwIfFatal first, and only then is delivered as
            // the error.
            Exceptions.throwIfFatal(t);
            error = t;
        }

        EmptyDisposable2.error(error, observer);
    }
}
