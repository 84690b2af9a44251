/*
 * Keeps one ActivityListener in a static field for the whole process; the last setValue call
 * replaces it.
 */
package com.app.mobile1;

public class SharedHolder {
    public static ActivityListener value;
    public static  ActivityListener getValue() {
        return value;
    }

    public static void setValue(ActivityListener value) {
        SharedHolder.value = value;
    }
}
