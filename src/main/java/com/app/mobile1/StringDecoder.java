/*
 * Decodes byte arrays to strings in one charset, either failing on bad input or replacing it.
 * decode asks newDecoder for a fresh CharsetDecoder on each call, and that decoder's error actions
 * depend on replaceMalformed.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class StringDecoder implements BytesDecoder {
    public static final byte[] REPLACEMENT_BYTES;
    public static final String REPLACEMENT_STRING;
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public final Charset charset;
    public final boolean replaceMalformed;

    static {
        byte[] bytes = {(byte) '?'};
        REPLACEMENT_BYTES = bytes;
        REPLACEMENT_STRING = String.valueOf('?');
    }

    public StringDecoder(Charset charset, boolean replaceMalformed) {
        this.charset = charset;
        this.replaceMalformed = replaceMalformed;
    }

    @Override // com.app.mobile1.BytesDecoder
    public String decode(byte[] bytes) throws IOException {
        // Takes a new decoder on each call because CharsetDecoder keeps internal state and cannot
        // be shared across threads.
        return newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
    }

    public final CharsetDecoder newDecoder() {
        // In strict mode, malformed or unmappable bytes make decode throw a
        // CharacterCodingException, which is an IOException. In replace mode, each bad sequence
        // becomes "?" in the output.
        if (!this.replaceMalformed) {
            return this.charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
        }
        return this.charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE).replaceWith(REPLACEMENT_STRING);
    }
}
