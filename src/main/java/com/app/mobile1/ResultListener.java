/*
 * One-method callback that is handed a non-null RefreshLayout.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult2(@NonNull RefreshLayout t);
}
