/*
 * Lets callers subscribe to an ApiObservable with plain callbacks. The subscribe overloads fill in
 * empty defaults and wrap the callbacks in a LambdaObserver, which passes through the RxJava
 * subscribe hook to the source. When the inherited loaded flag is set, emissions are moved to the
 * main thread first. Each observer is wrapped in an ItemsObserver together with the base class's
 * items before the source is subscribed.
 */
package com.app.mobile1;

public class ObservableStream<T> extends BaseListSource<ValueObserver<? super T>> {

    public ApiObservable<T> source;

    public ObservableStream(ApiObservable<T> source, ResultCallback2 callback, boolean loaded) {
        super(callback, loaded);
        this.source = source;

    }

    public final Disposable subscribe(Consumer2<? super T> onNext) {
        return subscribeInternal(onNext, EmptyRunnable.EMPTY_ERROR_CONSUMER, EmptyRunnable.EMPTY_ACTION, EmptyRunnable.emptyConsumer());
    }

    public final Disposable subscribe(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError) {
        return subscribeInternal(onNext, onError, EmptyRunnable.EMPTY_ACTION, EmptyRunnable.emptyConsumer());
    }

    /**
     * ApiErrorHandler is passed where an error consumer is expected, so it has to be a Consumer2
     * of Throwable.
     */
    public final Disposable subscribe(Consumer2<? super T> onNext, ApiErrorHandler onError) {
        return subscribeInternal(onNext, onError, EmptyRunnable.EMPTY_ACTION, EmptyRunnable.emptyConsumer());
    }

    public final Disposable subscribe(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
                                      ThrowingRunnable onComplete) {
        return subscribeInternal(onNext, onError, onComplete, EmptyRunnable.emptyConsumer());
    }

    public final Disposable subscribeInternal(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
                                         ThrowingRunnable onComplete, Consumer2<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");

        // The LambdaObserver itself is returned as the Disposable for this subscription.
        LambdaObserver<T> ls = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribeActual(ls);
        return ls;
    }

    public final void subscribeActual(ValueObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            // The plugin hook may replace the observer; a null replacement is rejected on the next
            // line.
            ValueObserver<? super T> obs = RxJavaPlugins.onSubscribe(source, observer);

            ObjectHelper.requireNonNull(obs, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please" +
                    " change the handler provided to RxJavaPlugins.setOnObservableSubscribe" +
                    " for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava" +
                    "/wiki/Plugins");
            subscribeSource(obs);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public final void subscribeSource(ValueObserver<? super T> observer) {
        ApiObservable<T> here = this.source;
        if (loaded) {
            // observeOn yields a new observable in a local, so the source field is left untouched
            // and each subscription decides afresh.
            here = here.observeOn(MainThreadScheduler.mainThread());
        }
        here.hide().subscribe(new ItemsObserver<>(observer, items));

    }
}
