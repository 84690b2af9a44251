/*
 * Holds one process-wide flag that picks "https" or "http" for getScheme. It starts true, and
 * setHttps changes the answer for every later caller.
 */
package com.app.mobile1;

/**
 * 全局http连接配置，默认https
 */
public class SchemeConfig {

    public static boolean useHttps = true;

    public static String getScheme() {
        return isHttps() ? "https" : "http";
    }

    public static boolean isHttps() {
        return useHttps;
    }

    public static void setHttps(boolean isHttps) {
        useHttps = isHttps;
    }

}
