/*
 * Declares a cancellable request and the callback for its outcome: failure with the source key,
 * success with result and attempted key, or cancellation.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public interface CancellableRequest {
    void cancel();
    boolean isCancelled();
    interface ResultCallback {
        void onFailed(CacheKey sourceKey, Exception exception, DataFetcher<?> data,
                      DataSource2 dataSource);
        void onSucceeded(CacheKey resultKey, @Nullable Object result,
                         DataFetcher<?> dataFetcher, DataSource2 dataSource,
                         CacheKey attemptedKey);
        void onCancelled();
    }
}
