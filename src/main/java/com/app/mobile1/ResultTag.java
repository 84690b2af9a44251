package com.app.mobile1;

/**
 * A descriptor of a group of streams: the scheme it follows, its value and its id.
 */
public final class ResultTag {
    public final String schemeIdUri;
    public final String value;
    public final String id;

    public ResultTag(String schemeIdUri, String value, String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }
}
