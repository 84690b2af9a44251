package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("version")
    private String version;
    /**
     * Boxed fields like this one stay null when the key is absent from the JSON, so callers must
     * null-check before unboxing.
     */
    @SerializedName("showVideo")
    private Boolean showVideo;
    @SerializedName("showLive")
    private Boolean showLive;
    @SerializedName("emailService")
    private String emailService;
    @SerializedName("qqService")
    private String qqService;
    @SerializedName("markLogo")
    private String markLogo;
    @SerializedName("activeUserSwitch")
    private Boolean activeUserSwitch;
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("showLiveCover")
    private Boolean showLiveCover;
    @SerializedName("channel")
    private String channel;
    @SerializedName("serviceType")
    private Integer serviceType;
    @SerializedName("riskFlag")
    private Boolean riskFlag;
    @SerializedName("forceLoginSwitch")
    private Boolean forceLoginSwitch;
    @SerializedName("showGiftExchange")
    private Boolean showGiftExchange;
    @SerializedName("clientType")
    private Integer clientType;
    /**
     * Primitive, so an absent key leaves false here rather than null.
     */
    @SerializedName("showRecharge")
    private boolean showRecharge;
    @SerializedName("showAnimation")
    private Boolean showAnimation;
    /**
     * Primitive like showRecharge: an absent key reads as false.
     */
    @SerializedName("listToward")
    private boolean listToward;
    @SerializedName("id")
    private Integer id;
    @SerializedName("anchorNum")
    private Integer anchorNum;
    @SerializedName("leagueNum")
    private Integer leagueNum;
    @SerializedName("lableIds")
    private String lableIds;
    @SerializedName("lableNames")
    private String lableNames;
    @SerializedName("imAppCopywriter")
    private String imAppCopywriter;
    @SerializedName("imAppDisplayLocation")
    private String imAppDisplayLocation;
    @SerializedName("imAppLogoUrl")
    private String imAppLogoUrl;
    @SerializedName("imDownloadUrl")
    private String imDownloadUrl;

    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getEchatUrl() {
        return echatUrl;
    }

    public String getEmailService() {
        return emailService;
    }

    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getImAppCopywriter() {
        return imAppCopywriter;
    }

    public String getImAppDisplayLocation() {
        return imAppDisplayLocation;
    }

    public String getImAppLogoUrl() {
        return imAppLogoUrl;
    }

    public String getImDownloadUrl() {
        return imDownloadUrl;
    }

    public boolean isListToward() {
        return listToward;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public String getQqService() {
        return qqService;
    }

    /**
     * May return null when the key was missing; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getRiskFlag() {
        return riskFlag;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Boolean getShowGiftExchange() {
        return showGiftExchange;
    }

    public Boolean getShowLive() {
        return showLive;
    }

    public Boolean getShowLiveCover() {
        return showLiveCover;
    }

    public String getVersion() {
        return version;
    }
}
