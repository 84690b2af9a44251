package com.app.mobile1;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Supplies the resolver that NetworkConfig installs on the HTTP client. HttpDnsHelper's service
 * holds the pre-resolved host list only, so names are looked up by the system resolver.
 */
public final class DnsProvider {
    private static final Dns DNS = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            return Dns.SYSTEM.lookup(hostname);
        }
    };

    private DnsProvider() {
    }

    public static Dns get() {
        return DNS;
    }
}
