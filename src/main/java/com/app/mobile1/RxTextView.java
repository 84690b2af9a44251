package com.app.mobile1;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Text changes of a TextView as an ApiObservable: the current text on subscribe, then the text
 * after each change, until disposed.
 */
public final class RxTextView {
    @CheckResult
    @NonNull
    public static ApiObservable<CharSequence> textChanges(@NonNull TextView view) {
        androidx.core.util.Preconditions.checkNotNull(view, "view == null");
        return new TextViewTextObservable(view);
    }
}
