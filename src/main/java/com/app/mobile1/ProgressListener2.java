/*
 * Callback that receives ProgressInfo updates, or an exception paired with a long.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.glide.progress.ProgressInfo;

public interface ProgressListener2 {
    void onError(long j, Exception exc);

    void onProgress(ProgressInfo progressInfo);
}
