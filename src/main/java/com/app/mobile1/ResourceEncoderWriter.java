/*
 * Disk cache writer that holds an encoder, its data and its options. On write it passes all three,
 * with the target file, to the encoder and returns the encoder's success flag.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.File;

public class ResourceEncoderWriter<DataType> implements DiskCache.Writer {
    public final FileEncoder<DataType> encoder;
    public final DataType data;
    public final RequestOptions options;

    public ResourceEncoderWriter(FileEncoder<DataType> encoder, DataType data, RequestOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        return encoder.encode(data, file, options);
    }
}
