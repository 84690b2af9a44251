package com.app.mobile1;

/**
 * A source that is also fed from outside: what arrives through onSubscribe, onNext, onError and
 * onComplete goes on to the observers that subscribed through doSubscribe.
 */
public abstract class AbstractObservable<T> extends ApiObservable<T> implements ValueObserver<T> {

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        doSubscribe(observer);
    }

    public abstract void doSubscribe(ValueObserver<? super T> observer);

    public abstract void onSubscribe(Disposable d);

    public abstract void onNext(T t);

    public abstract void onError(Throwable t);

    public abstract void onComplete();
}
