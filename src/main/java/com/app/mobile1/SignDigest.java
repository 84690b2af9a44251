package com.app.mobile1;

/**
 * The SHA-1 digest that request signatures are made of.
 */
public final class SignDigest {

    private SignDigest() {
    }

    public static byte[] digest(String data) {
        return Md5Utils.getDigest("SHA-1").digest(CharsetCodec.encode(data));
    }

    /** The digest as upper-case hexadecimal text. */
    public static String encode(byte[] digest) {
        return okio.ByteString.of(digest).hex().toUpperCase();
    }
}
