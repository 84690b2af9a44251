package com.app.mobile1;

/**
 * The IM token of the logged-in user, kept in KvStorage so it outlives a restart.
 */
public final class ImSession {

    private static final String KEY_TOKEN = "SP_IM_TOKEN";
    private static final ImSession INSTANCE = new ImSession();

    private ImSession() {
    }

    public static ImSession getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return KvStorage.getStringOr(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        KvStorage.putString(KEY_TOKEN, token == null ? "" : token);
    }
}
