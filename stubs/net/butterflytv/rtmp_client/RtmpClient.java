// Stand-in for LibRtmp's RtmpClient (net.butterflytv.rtmp_client), which no registry serves and
// whose native library could not load here anyway: opening a stream fails with an IOException.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {

    public static class RtmpIOException extends IOException {
        public RtmpIOException(String message) {
            super(message);
        }
    }

    /**
     * Opens url for reading (or publishing when publish is true).
     */
    public void open(String url, boolean publish) throws RtmpIOException {
        throw new RtmpIOException("RTMP is not available: " + url);
    }

    /**
     * Reads up to length bytes into buffer; -1 at the end of the stream.
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return -1;
    }

    public void close() {
    }
}
