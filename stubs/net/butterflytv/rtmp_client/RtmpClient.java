// Stand-in for LibRtmp's RtmpClient (net.butterflytv.rtmp_client), which no registry serves and
// whose native library could not load here anyway: opening a stream fails with an IOException.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {

    public static class a extends IOException {
        public a(String message) {
            super(message);
        }
    }

    /**
     * Opens url for reading (or publishing when publish is true).
     */
    public void b(String url, boolean publish) throws a {
        throw new a("RTMP is not available: " + url);
    }

    /**
     * Reads up to length bytes into buffer; -1 at the end of the stream.
     */
    public int c(byte[] buffer, int offset, int length) throws IOException {
        return -1;
    }

    public void a() {
    }
}
