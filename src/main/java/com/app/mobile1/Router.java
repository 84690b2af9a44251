package com.app.mobile1;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens and finds services by their route path, through ARouter. instance and
 * getRouter are other names of getInstance, as is the
 * field instance; route and withPath are other names of build.
 */
public class Router {
    public static final Router instance = new Router();

    public static Router getInstance() {
        return instance;
    }

    public static Router instance() {
        return instance;
    }

    public static Router getRouter() {
        return instance;
    }

    /** Fills the target's fields marked for injection from the extras it was opened with. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard route(String path) {
        return build(path);
    }

    public Postcard withPath(String path) {
        return build(path);
    }

    public static void open(Context context, String path) {
        instance.build(path).navigation(context);
    }

    public static void navigate(Context context, String path) {
        open(context, path);
    }

    public static void openWithBundle(Context context, Bundle bundle, String path) {
        instance.build(path).with(bundle).navigation(context);
    }
}
