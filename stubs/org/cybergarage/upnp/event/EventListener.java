// Stand-in for CyberLink's UPnP EventListener (org.cybergarage.upnp.event).
package org.cybergarage.upnp.event;

public interface EventListener {
    /**
     * A GENA notification: subscription id, sequence number, variable name and its new value.
     */
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
