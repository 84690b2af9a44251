package com.app.mobile1;

import java.io.IOException;

/**
 * Turns bytes into text.
 */
public interface BytesDecoder {
    String decode(byte[] bytes) throws IOException;
}
