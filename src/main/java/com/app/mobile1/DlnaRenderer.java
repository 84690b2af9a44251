package com.app.mobile1;

import org.cybergarage.upnp.Device;

/**
 * Stand-in for the DLNA media renderer control: no UPnP control actions are sent from this build.
 * A device counts as playable when it offers the AVTransport service; stop and volume always
 * succeed.
 */
public class DlnaRenderer {
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    public boolean play(Device device, String metadata) {
        return device != null && device.getService(AV_TRANSPORT) != null;
    }

    public boolean stop(Device device) {
        return true;
    }

    public boolean setVolume(Device device, int volume) {
        return true;
    }
}
