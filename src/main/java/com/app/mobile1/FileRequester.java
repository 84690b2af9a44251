/*
 * File upload entry point whose overloads all become a KeyedFile and end in execute, the only
 * method an implementer must supply.
 */
package com.app.mobile1;

import java.io.File;

public interface FileRequester {
    FileStorage execute(KeyedFile file);

    default FileStorage uploadFile(String key, File file) {
        return uploadPath(key, file.getAbsolutePath());
    }

    default FileStorage uploadPath(String key, String path) {
        return execute(new KeyedFile(key, path));
    }
}
