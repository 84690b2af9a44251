package com.app.mobile1;

/**
 * Addresses of the agreement and information pages, all served from the H5 host.
 */
public class UrlConfig {

    public static String getPageUrl(String page) {
        return ApiHelper.getH5url() + "/h5/" + page + ".html";
    }

    public static String getUserAgreementUrl() {
        return getPageUrl("user_agreement");
    }

    public static String getPrivacyPolicyUrl() {
        return getPageUrl("privacy_policy");
    }

    public static String getSecondAgreementUrl() {
        return getPageUrl("second_agreement");
    }

    public static String getLiveAgreementUrl() {
        return getPageUrl("live_agreement");
    }

    public static String getRechargeAgreementUrl() {
        return getPageUrl("recharge_agreement");
    }

    public static String getPersonalInfoListUrl() {
        return getPageUrl("personal_info_list");
    }

    public static String getThirdPartyShareListUrl() {
        return getPageUrl("third_party_share_list");
    }

    public static String getActivityDetailUrl() {
        return getPageUrl("activity_detail");
    }
}
