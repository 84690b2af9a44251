/*
 * Maps two axis readings to 0, 90, 180 or 270: the larger magnitude picks the axis, and readings
 * within ±4 on x or ±7 on y give 0.
 */
package com.app.mobile1;

public class RotationUtils {
    /**
     * 获取角度
     */
    public static int getRotationAngle(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 4.0f) {
                return 270;
            } else if (x < -4.0f) {
                return 90;
            }
        } else if (y > 7.0f) {
            return 0;
        } else if (y < -7.0f) {
            return 180;
        }
        return 0;
    }
}
