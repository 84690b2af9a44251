package com.app.mobile1;

import java.nio.charset.Charset;

/**
 * A codec bound to one charset, with whether that charset is UTF-8.
 */
public class CharsetCodecImpl extends CharsetCodec {
    public final Charset charset;
    public final boolean utf8;

    public CharsetCodecImpl(Charset charset, boolean utf8) {
        this.charset = charset;
        this.utf8 = utf8;
    }
}
