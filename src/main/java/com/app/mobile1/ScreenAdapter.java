/*
 * Forces a given xdpi into display metrics. setXdpi writes the value to the passed Resources and
 * to the app's Resources, then cacheAndApply finds DisplayMetrics fields by reflection and writes
 * it into them as well. The static metricsFields list is filled on the first call, and every later
 * call reuses it through applyMetricsFields.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fennevo.mobile.baselib.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ScreenAdapter {
    /**
     * Stays null until the first cacheAndApply call. Once created it is never reset, so later
     * calls skip the class walk.
     */
    public static List<Field> metricsFields;

    public static void setXdpi(Resources res, float xdpi) {
        res.getDisplayMetrics().xdpi = xdpi;
        Utils.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        cacheAndApply(res, xdpi);
    }

    public static void applyMetricsFields(Resources res, float xdpi) {
        // The fields were collected from the class of the first Resources seen. If reading one of
        // them from this res throws, the error is logged and that field is skipped.
        for (Field metricsField : metricsFields) {
            try {
                DisplayMetrics metrics = (DisplayMetrics) metricsField.get(res);
                if (metrics != null) metrics.xdpi = xdpi;
            } catch (Exception e) {
                Log.e("AdaptScreenUtils", "applyMetricsFields: " + e);
            }
        }
    }

    public static void cacheAndApply(Resources res, float xdpi) {
        if (metricsFields == null) {
            metricsFields = new ArrayList<>();
            Class<?> resClass = res.getClass();
            // Walks up from the runtime class through its superclasses. The walk stops at the
            // first class that declares no fields and keeps whatever was collected before that
            // point.
            do {
                Field[] fields = resClass.getDeclaredFields();
                if (fields == null || fields.length <= 0) {
                    return;
                }
                for (Field field : fields) {
                    // This test also matches fields declared as a supertype, such as Object. If
                    // such a field holds something else, the cast in getMetricsFromField fails and
                    // the null result skips the field.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics displayMetrics = getMetricsFromField(res, field);
                        if (displayMetrics != null) {
                            metricsFields.add(field);
                            displayMetrics.xdpi = xdpi;
                        }
                    }
                }
                resClass = resClass.getSuperclass();
            } while (resClass != null);
        } else {
            applyMetricsFields(res, xdpi);
        }
    }

    public static DisplayMetrics getMetricsFromField(Resources res, Field field) {
        try {
            // 获取当前 Field 的实例（取决于 res 的具体类型）
            return (DisplayMetrics) field.get(res);
        } catch (Exception e) {
            Log.e("AdaptScreenUtils", "getMetricsFromField: " + e);
        }
        return null;
    }

    /**
     * Reads the system xdpi and writes it back through setXdpi, which also copies it into the
     * app's Resources.
     */
    public static void adaptToSystem() {
        setXdpi(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }

}
