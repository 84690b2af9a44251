/*
 * Builds a CharsetCodec for a charset name and marks whether the resolved charset is UTF-8,
 * checked against its canonical name and aliases.
 */
package com.app.mobile1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {

    public static final CharsetCodec UTF8 = createCodec("UTF8");

    public static CharsetCodec createCodec(String charsetName) {
        // The platform default is kept when charsetName is null or when Charset.forName throws
        // UnsupportedCharsetException.
        Charset charset = Charset.defaultCharset();
        if (charsetName != null) {
            try {
                charset = Charset.forName(charsetName);
            } catch (UnsupportedCharsetException ex) {
            }
        }
        return new CharsetCodecImpl(charset, isUtf8(charset.name()));
    }

    /**
     * The comparison ignores case. A null name is replaced by the default charset's name before
     * the check.
     */
    public static boolean isUtf8(String name) {
        if (name == null) {
            name = Charset.defaultCharset().name();
        }
        if (StandardCharsets.UTF_8.name().equalsIgnoreCase(name)) {
            return true;
        }
        for (String alias : StandardCharsets.UTF_8.aliases()) {
            if (alias.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

}
