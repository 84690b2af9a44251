package com.app.mobile1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Text changes of a TextView as an ApiObservable: the current text on subscribe, then the text
 * after each change, until disposed.
 */
public final class ce5 {
    @CheckResult
    @NonNull
    public static ApiObservable<CharSequence> a(@NonNull TextView view) {
        androidx.core.util.Preconditions.checkNotNull(view, "view == null");
        return new ApiObservable<CharSequence>() {
            @Override
            public void subscribeActual(ValueObserver<? super CharSequence> observer) {
                if (!ObserverChecks.verify(observer)) {
                    return;
                }
                TextChangeDisposable listener = new TextChangeDisposable(view, observer);
                observer.onSubscribe(listener);
                view.addTextChangedListener(listener);
                observer.onNext(view.getText());
            }
        };
    }

    public static final class TextChangeDisposable extends BaseDisposable implements TextWatcher {
        public final TextView view;
        public final ValueObserver<? super CharSequence> observer;

        public TextChangeDisposable(TextView view, ValueObserver<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
