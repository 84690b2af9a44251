package com.app.mobile1;

/**
 * Holds the chat message signing configuration. With none held, messages are shown unchecked.
 */
public class SignKeyManager {

    public static final SignKeyManager INSTANCE = new SignKeyManager();

    public volatile SignKeyData signKeyData;

    public static SignKeyManager getInstance() {
        return INSTANCE;
    }

    public SignKeyData getSignKeyData() {
        return signKeyData;
    }
}
