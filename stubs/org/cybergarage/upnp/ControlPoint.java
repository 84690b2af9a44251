// Stand-in for CyberLink's UPnP ControlPoint (org.cybergarage.upnp), which no registry serves. It
// keeps its listeners but sends no SSDP search, so no device is ever found and start reports false.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import java.util.ArrayList;
import java.util.List;

public class ControlPoint {

    public final List<DeviceChangeListener> deviceChangeListeners = new ArrayList<>();
    public final List<EventListener> eventListeners = new ArrayList<>();

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean start() {
        return false;
    }

    public boolean stop() {
        return true;
    }

    public void search() {
    }

    public boolean subscribe(Service service) {
        return false;
    }

    public boolean unsubscribe(Service service) {
        return false;
    }
}
