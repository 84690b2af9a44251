/*
 * Reads the Config held by a ChildNodeListener. getConfigBuilder builds from it, or from a new
 * default Config when it is null. getServiceOrDefault returns its service, or a ConfigService over
 * a new ServiceProvider when the config or its service is null.
 */
package com.app.mobile1;

public final class ConfigUtils {
    public static Config.Builder getConfigBuilder(ChildNodeListener context) {
        Config config = context.getConfig();
        if (config == null) {
            config = new Config("");
        }
        return config.toBuilder();
    }

    public static ConfigService getServiceOrDefault(ChildNodeListener context) {
        Config config = context.getConfig();
        if (config == null || config.getService() == null) {
            return new ConfigService(new ServiceProvider());
        }
        return config.getService();
    }
}
