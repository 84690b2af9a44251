package com.app.mobile1;

import android.content.Context;

/**
 * Stand-in for the video cache proxy: there is no local proxy server here, so the player is
 * handed the address it gave, and plays it straight from the network.
 */
public class ProxyCacheHelper {
    public static ProxyCacheHelper instance;

    public final Context context;

    public ProxyCacheHelper(Context context) {
        this.context = context;
    }

    public static synchronized ProxyCacheHelper getInstance(Context context) {
        if (instance == null) instance = new ProxyCacheHelper(context.getApplicationContext());
        return instance;
    }

    public static ProxyCacheHelper get(Context context) {
        return getInstance(context);
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
