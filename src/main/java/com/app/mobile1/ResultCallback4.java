/*
 * Callback interface that receives one non-null result of type T.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public interface ResultCallback4<T> {
    void onResult(@NonNull T t);
}
