package com.app.mobile1;

/**
 * The sign-in, share and pay SDKs' credentials for each server environment. The app ids are not
 * part of this source, so every environment carries the same placeholder; apply makes one set the
 * current one.
 */
public class NetworkConfigFactory {

    public static final String APP_ID = "YOUR_APP_ID";

    public static final NetworkConfigFactory instance = new NetworkConfigFactory();

    public static OAuthCredentials config;

    public static OAuthCredentials createDefault() {
        return new OAuthCredentials().setClientId(APP_ID);
    }

    public static OAuthCredentials createBeta() {
        return new OAuthCredentials().setClientId(APP_ID);
    }

    public static OAuthCredentials createRelease() {
        return new OAuthCredentials().setClientId(APP_ID);
    }

    public static void apply(OAuthCredentials credentials) {
        config = credentials;
    }

    /** The current set's app id; the placeholder until apply has run. */
    public String getWechatAppId() {
        return config != null ? config.clientId : APP_ID;
    }

    public String getWxAppId() {
        return getWechatAppId();
    }
}
