/*
 * Placement values for a popup: four sides, a default, AUTO_ modes and RESULT_ counterparts.
 */
package com.app.mobile1;

public enum PopupPlacement {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    // 自适应方向
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE
}
