/*
 * Wraps a source so the downstream observer sees only the HideObserver, never the upstream
 * Disposable. subscribeActual wraps each observer; the wrapper relays onNext as is, and on a
 * terminal event or dispose it swaps both references for empty ones before acting, so later calls
 * go nowhere and the original observer is no longer referenced.
 */
package com.app.mobile1;

public final class ObservableHide<T> extends Observable2<T, T> {

    public ObservableHide(ObservableOnSubscribe<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new HideObserver<T>(observer));
    }

    public static final class HideObserver<T> implements ValueObserver<T>, Disposable {

        public ValueObserver<? super T> downstream;

        public Disposable upstream;

        public HideObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Only when validate accepts s is it stored and the downstream handed this wrapper
            // instead of s.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The observer is read into a local before both fields are reset, so it still gets
            // this one event after the wrapper detaches.
            ValueObserver<? super T> a = downstream;
            upstream = EmptyDisposable.INSTANCE;
            downstream = EmptyDisposable.asObserver();

            a.onError(t);
        }

        @Override
        public void onComplete() {
            ValueObserver<? super T> a = downstream;
            upstream = EmptyDisposable.INSTANCE;
            downstream = EmptyDisposable.asObserver();

            a.onComplete();
        }

        @Override
        public void dispose() {
            // Detaches first, then disposes the saved upstream; afterwards isDisposed asks
            // EmptyDisposable.INSTANCE.
            Disposable d = upstream;
            upstream = EmptyDisposable.INSTANCE;
            downstream = EmptyDisposable.asObserver();
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
