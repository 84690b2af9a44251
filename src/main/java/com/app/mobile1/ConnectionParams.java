package com.app.mobile1;

import java.io.File;

/**
 * The cache file a Session fills and serves, and who is told when it is complete.
 */
public class ConnectionParams {
    public final File file;
    public final FileConsumer diskUsage;

    public ConnectionParams(File file, FileConsumer diskUsage) {
        this.file = file;
        this.diskUsage = diskUsage;
    }
}
