package com.app.mobile1;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's door to the router: init (which also hands it the app's route table), debug mode, a
 * reset for a second init, and the router.
 */
public class ArouterHelper {

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static void init(Application application) {
        ARouter.init(application);
        RouteTable.register();
    }

    public static void enableDebug() {
        ARouter.openLog();
        ARouter.openDebug();
    }

    public static void resetForRetry() {
        ARouter.getInstance().destroy();
    }
}
