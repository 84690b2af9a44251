/*
 * Reads a stream to its end, XORing each byte with key; only the key's low eight bits survive the
 * write, and any exception yields null.
 */
package com.app.mobile1;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class XorStreams {

    public static byte[] readXorBytes(InputStream is, int key) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int data;
            while ((data = is.read()) != -1) {
                buffer.write(data ^ key);
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
