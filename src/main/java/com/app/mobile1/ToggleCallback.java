/*
 * Callback that reports a new on/off state and whether a user action caused it.
 */
package com.app.mobile1;

/**
 * 状态切换回调
 */
public interface ToggleCallback {
    public void onToggle(boolean isOn,boolean useraction);
}
