/*
 * Hook that gets a Context and a RefreshLayout so an implementation can configure that layout.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SdkInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
