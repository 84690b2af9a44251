package com.app.mobile1;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports download progress to the listener as the response body is read.
 */
public class ProgressInterceptor implements Interceptor {

    public final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || listener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body, listener)).build();
    }

    public static final class ProgressBody extends ResponseBody {
        public final ResponseBody body;
        public final ProgressListener listener;
        public BufferedSource source;

        public ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        if (read != -1) {
                            bytesRead += read;
                        }
                        long total = contentLength();
                        // An unknown length (-1) reports 0 until the end, then 100.
                        int progress = total > 0 ? (int) (bytesRead * 100 / total) : (read == -1 ? 100 : 0);
                        listener.onProgress(progress, bytesRead, total);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
