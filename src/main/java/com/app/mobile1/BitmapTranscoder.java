/*
 * Compresses a decoded bitmap resource into a byte-array resource using a fixed format and
 * quality, which default to JPEG at quality 100.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull RequestOptions options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, baos);
        // The bitmap is recycled only after its pixels are written to the stream, and the byte
        // array is a separate copy.
        toTranscode.recycle();
        return new BytesResource(baos.toByteArray());
    }
}
