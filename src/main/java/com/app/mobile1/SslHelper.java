package com.app.mobile1;

import java.io.IOException;
import java.net.InetAddress;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * TLS set-up of the plain URL connections, and the reachability check of the domain pinger.
 */
public final class SslHelper {

    /** The platform's verifier, taken before the app installs its own default. */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private SslHelper() {
    }

    /** URL connections get sockets that check certificates with the app's trust manager. */
    public static void initSsl() {
        HttpsURLConnection.setDefaultSSLSocketFactory(SslUtils.createSocketFactory());
    }

    public static HostnameVerifier getHostnameVerifier() {
        return PLATFORM_VERIFIER;
    }

    /** True when the host answers within 3 seconds. */
    public static boolean isReachable(String host) {
        try {
            return InetAddress.getByName(host).isReachable(3000);
        } catch (IOException e) {
            return false;
        }
    }
}
