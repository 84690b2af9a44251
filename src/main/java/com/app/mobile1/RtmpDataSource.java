package com.app.mobile1;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.io.IOException;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import net.butterflytv.rtmp_client.RtmpClient;

public final class RtmpDataSource extends BaseDataSource {
    static {
        // Runs once, when the class loads, to register the module name with ExoPlayerLibraryInfo.
        ExoPlayerLibraryInfo.registerModule("goog.exo.rtmp");
    }

    public static final int DEFAULT_FLAGS = 0;

    public RtmpClient client;
    public Uri uri;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        transferInitializing(dataSpec);
        client = new RtmpClient();
        client.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        transferStarted(dataSpec);

        // -1 means the length is unknown; reading goes on until read returns -1.
        return -1L;
    }

    @Override
    public void close() {
        // uri is set only after the client opens, so transferEnded() runs once per successful open and a
        // second close skips it. If open failed, the client is still released below.
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = client.read(buffer, offset, readLength);
        // End of stream returns -1 without calling bytesTransferred.
        if (read == -1) {
            return -1;
        } else {
            bytesTransferred(read);
            return read;
        }
    }
}
