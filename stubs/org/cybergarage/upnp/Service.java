// Stand-in for CyberLink's UPnP Service (org.cybergarage.upnp), which no registry serves.
package org.cybergarage.upnp;

public class Service {

    public String serviceType;
}
