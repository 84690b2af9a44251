package com.app.mobile1;

/**
 * The hooks that requests and response bodies pass through. No request hook and no body decoder
 * is installed, so both come back as they were given.
 */
public final class ResponseDecryptor {

    private ResponseDecryptor() {
    }

    public static FileStorage process(FileStorage storage) {
        return storage;
    }

    public static String decrypt(String body) {
        return body;
    }
}
