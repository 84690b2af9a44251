package com.app.mobile1;

import org.cybergarage.upnp.Device;

/**
 * A DLNA device in the cast list, with its state: 0 idle, 1 selected, 2 playing.
 */
public class FriendItem {
    public Device device;
    public int state;

    public FriendItem(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
