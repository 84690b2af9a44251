/*
 * Turns clicks on one view into an observable stream. Each subscriber gets a disposable that is
 * also the view's click listener, and every click emits one shared placeholder value until that
 * disposable is disposed.
 */
package com.app.mobile1;

import android.view.View;

/**
 * 注册 ViewClick，多次在一个 View 上注册，旧的将会失效
 */
public final class ViewClickObservable extends ApiObservable<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Object> observer) {
        if (!ObserverChecks.verify(observer)) {
            return;
        }
        ClickDisposable listener = new ClickDisposable(view, observer);
        // onSubscribe comes before the listener is set, so a subscriber can dispose before any
        // click arrives.
        observer.onSubscribe(listener);
        // Replaces any earlier listener, so only the latest subscriber receives clicks.
        view.setOnClickListener(listener);
    }

    public static final class ClickDisposable extends BaseDisposable
            implements View.OnClickListener {

        public final View view;
        public final ValueObserver<? super Object> observer;

        public ClickDisposable(View view, ValueObserver<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Clears whatever click listener the view holds at that moment.
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(SingletonHolder.INSTANCE);
            }
        }

    }
}
