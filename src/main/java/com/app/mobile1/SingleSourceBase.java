/*
 * Base for single-value sources: subscribe checks the observer, lets a plugin hook replace it,
 * then calls the subclass's subscribeTo, and blockingGet waits on that path for the value.
 */
package com.app.mobile1;

public abstract class SingleSourceBase<T> {

    public abstract void subscribeTo(SingleObserver<? super T> observer);

    public final T blockingGet() {
        BlockingFutureObserver<T> observer = new BlockingFutureObserver<>();
        this.subscribe(observer);
        return observer.blockingGet();
    }

    public final void subscribe(SingleObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");

        // The hook may swap the observer, so its result is checked for null again.
        observer = PluginHooks.onSubscribe(this, observer);

        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            subscribeTo(observer);
        } catch (NullPointerException ex) { // NOPMD
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe; // NOPMD
        }
    }
}
