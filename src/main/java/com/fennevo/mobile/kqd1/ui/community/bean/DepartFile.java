package com.fennevo.mobile.kqd1.ui.community.bean;

import java.io.File;

/**
 * One part of a video cut for a multi-part upload, with its 1-based part number.
 */
public class DepartFile {

    public File file;
    public int partNumber;

    public DepartFile(File file, int partNumber) {
        this.file = file;
        this.partNumber = partNumber;
    }

    public File getFile() {
        return file;
    }

    public int getPartNumber() {
        return partNumber;
    }
}
