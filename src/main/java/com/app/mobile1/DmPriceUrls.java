package com.app.mobile1;

/**
 * Path of the private-message price setting, relative to the base URL.
 */
public final class DmPriceUrls {

    public static final String SET_PRICE = StringConstants.API_PREFIX + "-usercenter/dm/price/set";

    private DmPriceUrls() {
    }
}
