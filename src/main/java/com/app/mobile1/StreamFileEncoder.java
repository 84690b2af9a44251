/*
 * Copies an InputStream into a file through a 64 KB buffer borrowed from Glide's ArrayPool, and
 * returns true only when the whole stream was written and the stream closed. The buffer is put
 * back into the pool on every exit path.
 */
package com.app.mobile1;

import android.util.Log;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements FileEncoder<InputStream> {
    public final ArrayPool byteArrayPool;

    public StreamFileEncoder(ArrayPool arrayPool) {
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream inputStream, @NonNull File file, @NonNull RequestOptions options) {
        boolean result = false;
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read may fill the whole array the pool returned, not only the first 65536 bytes.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the bytes read in this pass are written, so partial reads are copied
                // correctly.
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            result = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
            throw th;
        }
        // Close again quietly; errors on this close do not change the result
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        byteArrayPool.put(buffer);
        return result;
    }
}
