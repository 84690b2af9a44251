/*
 * Static helpers that read app and device facts from Android. buildHeaders puts a client-type tag
 * and the version name from getVersionName into a header map, and the other two methods return
 * Build fields.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AppInfoUtil {

    public static Map<String, String> buildHeaders(Context context) {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("client-type", "andorid-" + ConfigKeys.clientType);
        hashMap.put("version", getVersionName(context));
        return hashMap;
    }

    //获取当前应用的版本名
    public static String getVersionName(Context context) {
        // Stays empty if the package lookup throws, so buildHeaders then sends an empty version
        // header.
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            AppLogger.debug("本软件的版本名：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //获得手机型号
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    //操作系统版本
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
