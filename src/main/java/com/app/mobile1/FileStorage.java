/*
 * Combines several interfaces into one storage contract with size bounds, an enabled flag, a count
 * and a timestamp. execute throws UnsupportedOperationException unless overridden, and setTag
 * returns this without storing anything.
 */
package com.app.mobile1;

public interface FileStorage extends ParamsBuilder, FileRequester, HeadersProvider, Searchable, TaskInfo {
    @Override
    default FileStorage execute(KeyedFile file) {
        throw new UnsupportedOperationException("Please override addFile method if you need");
    }

    long getSize();

    FileStorage setMaxSize(long maxSize);

    boolean isEnabled();

    default FileStorage setTag(String tag) {
        return this;
    }

    long getMaxSize();

    void setEnabled(boolean enabled);

    int getCount();

    long getTimestamp();

    FileStorage setMinSize(long minSize);

    FileStorage setOffset(long offset);
}
