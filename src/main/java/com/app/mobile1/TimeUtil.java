package com.app.mobile1;

/**
 * The app's clock and the domains that requests are never redirected away from.
 * The clock is the device's, as in AppConfig5.
 */
public class TimeUtil {
    public static TimeUtil instance;

    public static synchronized TimeUtil getInstance() {
        if (instance == null) {
            instance = new TimeUtil();
        }
        return instance;
    }

    public static long now() {
        return AppConfig5.getCurrentTimeMillis();
    }

    public static long currentTime() {
        return AppConfig5.getCurrentTimeMillis();
    }

    /** The image host. */
    public String getPrimaryDomain() {
        return DomainManager.getInstance().getImageUrl();
    }

    /** The static-resource host. */
    public String getSecondaryDomain() {
        return DomainManager.getInstance().getStaticUrl();
    }

    // The start-up steps of AppInitializer.startLoaders: the device clock needs no loading, so
    // they have nothing to do.
    public void start() {
    }

    public void sync() {
    }

    public void schedule() {
    }

    public void refresh() {
    }
}
