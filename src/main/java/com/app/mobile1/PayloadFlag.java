/*
 * Parses one boolean from a byte payload once, at construction, through PayloadParser.readFlag;
 * IOExceptions propagate to the caller.
 */
package com.app.mobile1;

import java.io.IOException;

public class PayloadFlag {
    public final boolean valid;

    public PayloadFlag(byte[] payload) throws IOException {
        this.valid = PayloadParser.readFlag(payload, 0x1f8); // 504
    }

    public boolean getValid() { return valid; }
}
