/*
 * Single callback that is handed a non-null RefreshLayout through onResult.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public interface ResultListener3 {
    void onResult(@NonNull final RefreshLayout refreshLayout);
}
