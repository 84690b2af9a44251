package com.app.mobile1;

import org.cybergarage.upnp.Device;

/**
 * Which devices found on the network can be cast to: those with an id and an AVTransport service.
 */
public final class DeviceValidator {

    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    private DeviceValidator() {
    }

    public static boolean isValid(Device device) {
        return device != null && device.getUDN() != null && device.getService(AV_TRANSPORT) != null;
    }
}
