/*
 * Static pass-throughs to the RequestTaskManager singleton: cancel by type, deliver a typed result
 * to a callback, or submit a preload task, each returning the manager's answer unchanged.
 */
package com.app.mobile1;

public class ServiceFacade {
    public static boolean isTypeEnabled(int type) {
        return RequestTaskManager.getInstance().cancel(type);
    }

    public static <T> boolean isTypeEnabledFor(int type, ValueCallback2<T> callback2) {
        return RequestTaskManager.getInstance().deliverResult(type, callback2);
    }

    public static <E> int getCount(PreloadTask<E> preloadTask) {
        return RequestTaskManager.getInstance().submit(preloadTask);
    }
}
