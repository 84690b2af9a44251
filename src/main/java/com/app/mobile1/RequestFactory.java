/*
 * Encoder for resource results that also builds a SourceMode from request options through
 * createRequest.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public interface RequestFactory<T> extends FileEncoder<Resource<T>> {
    @NonNull
    SourceMode createRequest(@NonNull RequestOptions options);
}
