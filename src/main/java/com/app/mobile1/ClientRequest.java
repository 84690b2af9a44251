package com.app.mobile1;

/**
 * A client's GET to the media proxy. rangeOffset is the first byte asked for, or -1 for the whole
 * file.
 */
public class ClientRequest {
    public long rangeOffset = -1;
}
