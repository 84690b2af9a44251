/*
 * Holds process-wide networking settings as static fields: token provider, login checker, error
 * listener, clock, DNS, interceptor, debug flag, request signer, response converter, common
 * headers, and the allowed and blocked host sets. Setters store values and getters return them
 * with no synchronization. Unset fields read as null, except that getToken falls back to an empty
 * string and getTimeMillis to the system clock.
 */
package com.app.mobile1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Dns;
import okhttp3.Interceptor;

public class NetworkConfig {

    /**
     * getCommonHeaders returns this same map, so headers a caller adds go into the shared
     * instance.
     */
    public static HashMap<String, String> commonHeaders = new HashMap<>();

    // 定义一个用于获取Token的接口
    public interface TokenProvider {
        String getToken();
    }

    public interface LoginChecker {
        boolean isLoggedIn();

        boolean isGuestMode();
    }

    public interface ErrorListener {

        void onError(int error, String msg);
    }

    public interface TimeProvider {
        long getTimeMillis();
    }

    public static TokenProvider tokenProvider;
    public static ErrorListener errorListener;
    public static TimeProvider timeProvider;
    public static LoginChecker loginChecker;
    public static Dns dns;
    /**
     * allowedHosts is only stored and returned in this class; blockedHosts is the set that
     * isHostAllowed consults.
     */
    public static Set<String> allowedHosts = new HashSet<>();
    public static Set<String> blockedHosts = new HashSet<>();
    public static Interceptor interceptor;
    public static boolean debugMode;
    /**
     * Despite its name, this field holds the RequestSigner that setEventListener and
     * getEventListener use.
     */
    public static RequestSigner eventListener;
    public static ResponseConverter responseConverter;

    // 允许设置特定的主机通行
    public static void addAllowedHost(String host) {
        allowedHosts.add(host);
    }

    public static void addBlockedHost(String host) {
        blockedHosts.add(host);
    }

    /**
     * Blocks by substring match: an entry "abc" refuses host "xabcx". A null host never matches
     * and so is allowed, as is any host when blockedHosts is null or empty.
     */
    public static boolean isHostAllowed(String host) {

        if (blockedHosts == null) return true;

        for (String aHost : blockedHosts) {

            if (host == null) {
                continue;
            }

            if (host.contains(aHost)) {

                return false;
            }
        }
        return true;
    }

    public static HashMap<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    // 供外部设置Token提供者的方法
    public static void setTokenProvider(TokenProvider provider) {
        tokenProvider = provider;
    }

    /**
     * The empty-string fallback applies only when no provider is set; a provider's own result,
     * even null, is returned unchanged.
     */
    public static String getToken() {
        if (tokenProvider != null) {
            return tokenProvider.getToken();
        }
        return "";
    }

    public static LoginChecker getLoginChecker() {
        return loginChecker;
    }

    public static ErrorListener getErrorListener() {
        return errorListener;
    }

    public static long getTimeMillis() {
        // A TimeProvider, if set, replaces the device clock for every caller of getTimeMillis.
        return timeProvider != null ? timeProvider.getTimeMillis() : System.currentTimeMillis();
    }

    public static Dns getDns() {
        return dns;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }

    public static void setErrorListener(ErrorListener errorListener) {
        NetworkConfig.errorListener = errorListener;
    }

    public static void setTimeProvider(TimeProvider timeProvider) {
        NetworkConfig.timeProvider = timeProvider;
    }

    public static void setDns(Dns dns) {
        NetworkConfig.dns = dns;
    }

    public static void setInterceptor(Interceptor interceptor) {
        NetworkConfig.interceptor = interceptor;
    }

    public static Set<String> getAllowedHosts() {
        return allowedHosts;
    }

    public static Set<String> getBlockedHosts() {
        return blockedHosts;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        NetworkConfig.debugMode = debugMode;
    }

    public static void setEventListener(RequestSigner listener) {
        eventListener = listener;
    }

    public static RequestSigner getEventListener() {
        return eventListener;
    }

    public static void setResponseConverter(ResponseConverter responseConverter1) {
        responseConverter = responseConverter1;
    }

    public static ResponseConverter getResponseConverter() {
        return responseConverter;
    }
}
