/*
 * Static flags for the IM setup taken from FlagConstants, plus lookups of the IM type and app id;
 * both type methods return RongYunIM.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.baseapp.BaseApplication;

public class ImSdkConfig {

    public static boolean imType = FlagConstants.TRUE_ALIAS_6;

    public static boolean enableFeatureB = FlagConstants.TRUE_FLAG;

    public static boolean enableFeatureC = FlagConstants.FALSE_FLAG;

    public static boolean enableFeatureD = FlagConstants.TRUE_ALIAS_5;

    public static boolean enableFeatureE = FlagConstants.TRUE_ALIAS_7;

    public static boolean enableFeatureF = FlagConstants.TRUE_ALIAS_3;

    public static int appIdType = FlagConstants.ONE_VALUE;

    public static boolean debugMode;

    public static boolean logEnabled;

    public static boolean enableFeatureH = FlagConstants.TRUE_ALIAS_2;

    public static boolean enableFeatureI = FlagConstants.TRUE_ALIAS;

    public static int getImType() {
        return ImClientBase.RongYunIM;
    }

    /**
     * Picks an id pair by application version code and returns the first id when the type code
     * equals NIM, otherwise the second; version codes other than 1 to 4 fall through to the same
     * pair as 4.
     */
    public static Long getAppId(BaseApplication application) {
        if (application.getVersionCode() == 1) {
            return ImClientBase.NIM == getImTypeCode() ? 127334114L : 23099246L;
        }
        if (application.getVersionCode() == 2) {
            return ImClientBase.NIM == getImTypeCode() ? 127334114L : 23099247L;
        }
        if (application.getVersionCode() == 3) {
            return ImClientBase.NIM == getImTypeCode() ? 127320740L : 23468176L;
        }
        if (application.getVersionCode() == 4) {
            return ImClientBase.NIM == getImTypeCode() ? 127331261L : 23468269L;
        }
        return ImClientBase.NIM == getImTypeCode() ? 127331261L : 23468269L;
    }


    public static int getImTypeCode() {
        return ImClientBase.RongYunIM;
    }
}
