/*
 * Wraps a TextView as an observable of its text. Subscribing creates a TextWatcher bound to one
 * observer; the observer receives it as its disposable first, and only then is it attached to the
 * view, so the observer can dispose before any value arrives. Each change is pushed from
 * onTextChanged until disposal, and disposal detaches the watcher from the view. getValue reads
 * the current text directly, without subscribing.
 */
package com.app.mobile1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextViewTextObservable extends SingleValueObservable<CharSequence> {
    public final TextView view;

    public TextViewTextObservable(TextView view) {
        this.view = view;
    }

    @Override
    public void subscribeSource(ValueObserver<? super CharSequence> observer) {
        // Each subscription gets its own listener, so several observers add several watchers to
        // the same view.
        TextChangeListener listener = new TextChangeListener(this.view, observer);
        observer.onSubscribe(listener);
        this.view.addTextChangedListener(listener);
    }

    @Override
    public CharSequence getValue() {
        // Returns the view's live text object, not a snapshot.
        return this.view.getText();
    }

    public static final class TextChangeListener extends BaseDisposable implements TextWatcher {
        public final TextView textView;
        public final ValueObserver<? super CharSequence> observer;

        public TextChangeListener(TextView textView, ValueObserver<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Detaches only this subscription's watcher; any other subscribers keep receiving
            // changes.
            this.textView.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checked on every change so nothing is delivered once the listener is disposed, even
            // before removal from the view has taken effect.
            if (!isDisposed()) {
                // Sends the new full text after each edit, not the changed range.
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
