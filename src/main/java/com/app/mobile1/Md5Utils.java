/*
 * Computes MD5 digests of strings or bytes, encoding strings through CharsetCodec first and
 * rendering the hex form with okio.
 */
package com.app.mobile1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Converts the checked NoSuchAlgorithmException into an unchecked IllegalArgumentException.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    public static byte[] md5Bytes(String str) {
        return md5Digest(CharsetCodec.encode(str));
    }

    /**
     * MD5 yields 16 bytes, so the result is always 32 lowercase hex characters.
     */
    public static String md5Hex(String str) {
        return okio.ByteString.of(md5Bytes(str)).hex();
    }

    public static byte[] md5Digest(byte[] buf) {
        return getMd5Digest().digest(buf);
    }

}
