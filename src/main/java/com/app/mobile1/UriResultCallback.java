/*
 * Receives results as non-null lists of Uris and of path strings.
 */
package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface UriResultCallback {
    void onResult(@NonNull List<Uri> uris, @NonNull List<String> paths);
}
