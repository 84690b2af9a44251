/*
 * Supplies device identifiers. loadImei reads the IMEIs of both slots through TelephonyManager and
 * caches them in static fields. getUserAgent returns a fixed user-agent string escaped to
 * printable ASCII.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceInfo {
    public static String imei1 = "";
    public static String imei2 = "";
    /**
     * Counts loadImei attempts. Once two tries have run and imei1 is still empty, later calls
     * return it without querying again.
     */
    public static int imei_count=0;
    public static String loadImei(int requestCode, Context context) {
        try {
                if(TextUtils.isEmpty(imei1)){
                    if(imei_count<2) {
                        imei_count++;
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        Class<?> telephonyClass = tm.getClass();
                        // The reflective lookup runs before the version check. If it throws, the
                        // catch logs the exception, and the attempt still counts because
                        // imei_count was already raised.
                        Method method = telephonyClass.getDeclaredMethod("getImei", int.class);
                        method.setAccessible(true);
                        int sdk = Build.VERSION.SDK_INT;
                        // Below Android O nothing is read, yet the attempt still counts toward the
                        // limit of two.
                        if (sdk >= Build.VERSION_CODES.O) {
                            imei1 = tm.getImei(0);

                            imei2 = tm.getImei(1);
                        }
                        Logger3.log("tester  IMEI_ID   " + imei1 + "   " + imei2);


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Logger3.log("tester 22  IMEI_ID   " + tm.getImei(0) + "   " + tm.getImei(1));
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException(e);
        }
        return imei1;
    }

    public static String userAgentProperty="http.agent";

    public static String getUserAgent() {
        String source;
        try {
            source="Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)";
        } catch (Exception e) {
            source = System.getProperty(userAgentProperty);
        }
        StringBuffer stringBuffer = new StringBuffer();  //非可打印ASCII字符转成Unicode转义形式
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c > 31 && c < 127) {
                stringBuffer.append(c);
            } else {
                stringBuffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return stringBuffer.toString();
    }
}
