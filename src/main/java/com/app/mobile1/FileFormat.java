/*
 * Picks a format from a file name's ending, trying JSON before ZIP, and logs and returns JSON when
 * neither matches; tempExtension prefixes ".temp", so ZIP gives ".temp.zip", and such a temp name
 * still matches ZIP.
 */
package com.app.mobile1;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }

    public static FileFormat forFile(String fileName){
        for(FileFormat fileFormat : values()){
            if(fileName.endsWith(fileFormat.toString())){
                return fileFormat;
            }
        }

        AppLog2.logDebug("Unable to find correct extension for " + fileName);
        return JSON;
    }
}
