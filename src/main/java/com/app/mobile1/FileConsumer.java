package com.app.mobile1;

import java.io.File;
import java.io.IOException;

/**
 * Callback interface receiving a file.
 */
public interface FileConsumer {

    // Instance methods
    void accept(File file) throws IOException;

}
