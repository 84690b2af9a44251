// Stand-in for CyberLink's UPnP Device (org.cybergarage.upnp), which no registry serves: a
// renderer found on the network, with its services.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Device {

    public String udn;
    public String friendlyName;
    public final List<Service> services = new ArrayList<>();

    public String getUDN() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * The service of the given type, such as "urn:schemas-upnp-org:service:AVTransport:1", or null.
     */
    public Service getService(String serviceType) {
        for (Service service : services) {
            if (serviceType.equals(service.serviceType)) {
                return service;
            }
        }
        return null;
    }
}
