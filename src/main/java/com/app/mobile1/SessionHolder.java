package com.app.mobile1;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app session as the main screen sees it: the activity bound to it, the login state, and
 * the switch of the anchor page's top banner, which stays off until it is switched on.
 */
public class SessionHolder {

    public static final SessionHolder INSTANCE = new SessionHolder();

    public WeakReference<Activity> activity;
    public Class<?> activityClass;
    public volatile boolean bannerEnabled;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity, Class<?> activityClass) {
        this.activity = new WeakReference<>(activity);
        this.activityClass = activityClass;
    }

    public boolean isLoggedIn() {
        return UserSession.isLogin();
    }

    public boolean isBannerAllowed() {
        return bannerEnabled;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }
}
