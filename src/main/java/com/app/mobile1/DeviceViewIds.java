package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class DeviceViewIds {
    public static final int iv_device_select = R.id.iv_device_select;
    public static final int iv_device_status = R.id.iv_device_status;
    public static final int tv_device_name = R.id.tv_device_name;

    private DeviceViewIds() {
    }
}
