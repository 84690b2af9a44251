package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Returns false when the write fails; data, file and options must not be null.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file and returns true if the write succeeded.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options for the write.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull RequestOptions options);
}
