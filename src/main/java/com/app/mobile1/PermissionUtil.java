package com.app.mobile1;

import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/**
 * Hands a permission result on to the receiver: once every permission asked for is granted, the
 * receiver's methods marked with MethodOrder of that request code run again.
 */
public class PermissionUtil {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        if (receiver == null || grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                MethodOrder order = method.getAnnotation(MethodOrder.class);
                if (order != null && order.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        Logger3.logError("PermissionUtil: " + e);
                    }
                }
            }
        }
    }
}
