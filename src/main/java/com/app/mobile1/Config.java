package com.app.mobile1;

/**
 * A named configuration with an optional service. toBuilder starts a Builder from its values.
 */
public class Config {
    public final String name;
    public ConfigService service;

    public Config(String name) {
        this.name = name;
    }

    public ConfigService getService() {
        return service;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        public String name;
        public ConfigService service;

        public Builder(Config config) {
            this.name = config.name;
            this.service = config.service;
        }
    }
}
