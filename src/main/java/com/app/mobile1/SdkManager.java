package com.app.mobile1;

import java.util.Map;

/**
 * Entry to the app's SDK set-up: keeps the provider and the environment it was started with, and
 * signs request URLs through DomainConfigManager.
 */
public class SdkManager {

    public static final SdkManager INSTANCE = new SdkManager();

    public DefaultSdkProvider provider;
    public Object envConfig;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public SdkManager setProvider(DefaultSdkProvider provider) {
        this.provider = provider;
        return this;
    }

    public void init(Object envConfig) {
        this.envConfig = envConfig;
    }

    public String buildSignedUrl(String baseUrl, Map<String, String> params, String token) {
        return DomainConfigManager.getInstance().buildSignedUrl(baseUrl, params, token);
    }
}
