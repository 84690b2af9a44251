/*
 * A File that also carries a key given at construction; getDisplayName returns value while it is
 * null, as it is after construction, and otherwise the plain file name.
 */
package com.app.mobile1;

import java.io.File;

public class KeyedFile extends File {

    private String key;
    private String value;

    public KeyedFile(String key, String file) {
        super(file);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return value == null ? this.getName() : value;
    }

}
