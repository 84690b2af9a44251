/*
 * Static pass-throughs that hand scroll limits and a source view with a virtual descendant id
 * straight to an AccessibilityRecord, adding no checks; only setSource marks its record @NonNull,
 * and the scroll setters leave it unmarked.
 */
package com.app.mobile1;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.NonNull;

/**
 * 无障碍工具方法
 */
public class AccessibilityRecordUtils {

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int maxScrollX) {
        accessibilityRecord.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int maxScrollY) {
        accessibilityRecord.setMaxScrollY(maxScrollY);
    }

    public static void setSource(@NonNull AccessibilityRecord accessibilityRecord, View source, int virtualDescendantId) {
        accessibilityRecord.setSource(source, virtualDescendantId);
    }

}
