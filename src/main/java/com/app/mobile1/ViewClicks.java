/*
 * Static factory that rejects a null view and wraps it in a ViewClickObservable, returned as an
 * ApiObservable that callers are expected to use.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public final class ViewClicks {
    @CheckResult
    @NonNull
    public static ApiObservable<Object> clicks(@NonNull View view) {
        androidx.core.util.Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
