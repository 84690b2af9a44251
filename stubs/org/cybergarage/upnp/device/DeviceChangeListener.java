// Stand-in for CyberLink's UPnP DeviceChangeListener (org.cybergarage.upnp.device).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
