package com.app.mobile1;

/**
 * The service of a Config, created over its provider.
 */
public class ConfigService {
    public final ServiceProvider provider;

    public ConfigService(ServiceProvider provider) {
        this.provider = provider;
    }
}
