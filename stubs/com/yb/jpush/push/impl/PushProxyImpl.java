// Stand-in for the app's JPush module (com.yb.jpush), which PushServiceProxy loads by name and
// which no file or registry holds: JPush's SDK and its push server can't be had here, so init only
// keeps the application it was started with, and destroy lets it go. No push ever arrives.
package com.yb.jpush.push.impl;

import android.app.Application;

import com.app.mobile1.AppInitializer2;

public class PushProxyImpl implements AppInitializer2 {

    public Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public void destroy() {
        application = null;
    }
}
