/*
 * Gift entry parsed from JSON. It holds an activity id, image fields for app and web in closed and
 * opened states, captions, a prize type code and a status code. Only getPrizeType replaces null
 * with an empty string; the other getters return null for missing keys.
 */
package com.fennevo.mobile.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

public class LoginGift {

    /**
     * Prize type codes are strings, so compare them with equals against getPrizeType, which never
     * returns null.
     */
    public static final String GIFT_TYPE_DIAMOND = "1";

    public static final String GIFT_TYPE_HRON = "2";

    public static final String GIFT_TYPE_VIP = "3";

    /**
     * Status codes are ints, matching the int status field. A missing status key leaves the field
     * at 0, the same as GIFT_STATUS_OK.
     */
    public static final int GIFT_STATUS_OK = 0;

    public static final int GIFT_STATUS_NO = 1;

    public static final int GIFT_STATUS_NOT = 2;

    /**
     * Maps null to an empty string so callers can call methods on the result without a null check.
     */
    private static String defaultValue(String value) {
        return value == null ? "" : value;
    }

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("appImg")
    private String appImg;


    @SerializedName("appOpenImg")
    private String appOpenImg;

    @SerializedName("copywriting")
    private String copywriting;

    @SerializedName("openCopywriting")

    private String openCopywriting;

    @SerializedName("prizeType")
    private String prizeType;

    @SerializedName("status")
    private int status;

    @SerializedName("webImg")
    private String webImg;

    @SerializedName("webOpenImg")
    private String webOpenImg;

    public String getActivityId() {
        return activityId;
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public String getOpenCopywriting() {
        return openCopywriting;
    }

    /**
     * For example, a response without prizeType yields "", which matches none of the GIFT_TYPE
     * constants.
     */
    public String getPrizeType() {
        return defaultValue(prizeType);
    }

    public int getStatus() {
        return status;
    }

    public String getWebImg() {
        return webImg;
    }

    public String getWebOpenImg() {
        return webOpenImg;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setAppOpenImg(String appOpenImg) {
        this.appOpenImg = appOpenImg;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setOpenCopywriting(String openCopywriting) {
        this.openCopywriting = openCopywriting;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public void setWebOpenImg(String webOpenImg) {
        this.webOpenImg = webOpenImg;
    }
}
