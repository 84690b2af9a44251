package com.app.mobile1;

import org.cybergarage.upnp.Device;

/**
 * Told when a cast to a DLNA device changes state: 0 failed or stopped, 1 connecting, 2 playing.
 */
public interface CastDeviceListener {
    void onConnectStateChanged(Device device, int state);
}
