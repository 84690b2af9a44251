/*
 * Rows of a wheel picker read their label from getWheelText.
 */
package com.app.mobile1;

public interface WheelItem {
    /**
     * 获取条目显示的文字
     */
    String getWheelText();
}
