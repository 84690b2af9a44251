/*
 * Reports whether an app operation is allowed, returning an AppOpsManager mode instead of
 * throwing. On Android Q and later the checks go through the nested helper class, whose methods
 * call Q-only APIs; older versions fall back to noteProxyOpNoThrow. permissionToOp turns a
 * permission name into the op string these checks take.
 */
package com.app.mobile1;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 权限校验
 */
public final class AppOpsCompat {

    /**
     * 先校验当前调用方 uid，通过后再校验传入的 uid
     */
    public static int checkPermission(@NonNull Context context, int uid, @NonNull String op, @NonNull String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
            // The Binder calling uid is paired with the given packageName; any mode other than
            // MODE_ALLOWED is returned at once and the second check is skipped.
            final int ret = AppOpsApi29.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
            if (ret != AppOpsManager.MODE_ALLOWED) {
                return ret;
            }
            // The passed uid is checked against this app's own op package, not against
            // packageName.
            return AppOpsApi29.checkOp(appOpsManager, op, uid, AppOpsApi29.getOpPackageName(context));
        } else {
            // Below Q the uid argument is not used; the op is noted for packageName, which records
            // the access as well as checking it.
            return noteOpNoThrow(context, op, packageName);
        }
    }

    public static int noteOpNoThrow(@NonNull Context context, @NonNull String op, @NonNull String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static class AppOpsApi29 {
        @DoNotInline
        @Nullable
        public static AppOpsManager getAppOpsManager(@NonNull Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        @DoNotInline
        @NonNull
        public static String getOpPackageName(@NonNull Context context) {
            return context.getOpPackageName();
        }

        @DoNotInline
        public static int checkOp(@Nullable AppOpsManager appOpsManager, @NonNull String op, int uid, @NonNull String packageName) {
            // A null manager yields MODE_IGNORED, so checkPermission treats a missing service as
            // not allowed.
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }
    }

    /**
     * 权限字符串与Op字符串之间的转换
     * Retrieves the app op corresponding to the given permission.
     *
     * @param permission The requested permission.
     * @return The app op associated with the permission or null.
     */
    public static @Nullable String permissionToOp(@NonNull String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
