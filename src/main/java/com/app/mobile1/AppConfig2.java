package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class AppConfig2 {
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("h5Url")
    private String h5Url;
    @SerializedName("staticResourceUrl")
    private String staticResourceUrl;
    @SerializedName("ssrUrl")
    private String ssrUrl;
    @SerializedName("geeTestFourId")
    private String geeTestFourId;
    @SerializedName("anchorApplyAnchorUrl")
    private String anchorApplyAnchorUrl;
    @SerializedName("echatJumpType")
    private String echatJumpType;
    @SerializedName("skinSwitch")
    private String skinSwitch;
    @SerializedName("isRechargeEntrance")
    private String isRechargeEntrance;
    @SerializedName("historyFlag")
    private String historyFlag;
    @SerializedName("weightFlag")
    private boolean weightFlag;
    @SerializedName("androidAbnormalDeviceReportEnable")
    private boolean androidAbnormalDeviceReportEnable;

    public String getAnchorApplyAnchorUrl() {
        return anchorApplyAnchorUrl;
    }

    /**
     * Only the echat jump type, echat URL, history flag and static resource URL go through
     * StringUtils2.normalize. The other string getters return the raw value, which may be null.
     */
    public String getEchatJumpType() {
        return StringUtils2.normalize(echatJumpType);
    }

    public String getEchatUrl() {
        return StringUtils2.normalize(echatUrl);
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHistoryFlag() {
        return StringUtils2.normalize(historyFlag);
    }

    public String getSsrUrl() {
        return ssrUrl;
    }

    public String getStaticResourceUrl() {
        return StringUtils2.normalize(staticResourceUrl);
    }

    public boolean isAndroidAbnormalDeviceReportEnable() {
        return androidAbnormalDeviceReportEnable;
    }

    public boolean isWeightFlag() {
        return weightFlag;
    }
}
