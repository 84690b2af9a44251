/*
 * Installs a Factory2 on a LayoutInflater by calling setFactory2 directly, with no version checks.
 */
package com.app.mobile1;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

public final class LayoutInflaterCompat {

    public static void setFactory(@NonNull LayoutInflater inflater,
                                  @NonNull LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }

}
