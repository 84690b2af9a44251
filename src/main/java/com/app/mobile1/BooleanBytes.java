/*
 * Wraps a boolean as a one-element list holding a single byte: 1 for true and 0 for false.
 */
package com.app.mobile1;

import java.util.Collections;
import java.util.List;

public final class BooleanBytes {

    public static List<byte[]> toByteList(boolean value) {
        byte[] data = new byte[]{
                (byte) (0 + (value ? 1 : 0))
        };
        return Collections.singletonList(data);
    }
}
