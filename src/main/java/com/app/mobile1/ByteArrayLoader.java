/*
 * Exposes an in-memory byte array as loadable data. The loader wraps each array in a fetcher keyed
 * by that same array, and the fetcher passes the array to a pluggable decoder that turns it into
 * the requested data type. The two nested factories supply decoders that present the bytes as an
 * InputStream or a ByteBuffer. Loading is synchronous: the callback fires inside loadData, and
 * cleanup and cancel have nothing to release.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayDecoder<Data> factory;

    public ByteArrayLoader(ByteArrayDecoder<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull RequestOptions options) {
        // The key wraps the model array itself, and width, height and options affect neither the
        // key nor the fetch.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, factory));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, so this loader never declines a model.
        return true;
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] data, ByteArrayDecoder<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @Override
        public void cleanup() {
            //nop
        }

        @Override
        public void cancel() {
            // nop
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // Decoding runs on the calling thread and its result goes straight to onDataReady. An
            // exception thrown by decode propagates to the caller rather than being reported
            // through the callback.
            callback.onDataReady(decoder.decode(data));
        }

        @NonNull
        @Override
        public DataSource2 getDataSource() {
            // The bytes are already in memory, so the source is reported as local.
            return DataSource2.LOCAL;
        }
    }

    public static class ByteArrayStreamFactory implements ResourceLoader<byte[], InputStream> {

        @Override
        public void clear() {
            // Do nothing.
        }

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> load(@NonNull ModelLoaderRegistry registry) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] model) {
                    // ByteArrayInputStream reads the given array directly, so later writes to the
                    // array show through the stream.
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }

    public static class ByteArrayBufferFactory implements ResourceLoader<byte[], ByteBuffer> {
        @Override
        public void clear() {
            // Do nothing.
        }

        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> load(@NonNull ModelLoaderRegistry registry) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] model) {
                    // ByteBuffer.wrap shares the array, with position 0 and limit equal to the
                    // array length.
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }

    /**
     * Each decoder reports the type it produces and converts a raw array into that type.
     */
    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] model);
    }
}
