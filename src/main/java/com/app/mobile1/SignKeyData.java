package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the serialized names; there are no setters.
 */
public class SignKeyData {
    /**
     * 默认关闭加密
     */
    @SerializedName("infoOpenFlag")
    private boolean infoOpenFlag = false;

    @SerializedName("infoPublicKey")
    private String infoPublicKey;

    /**
     * Gson leaves this at 0 when the key is missing from the JSON.
     */
    @SerializedName("timeThreshold")
    private int timeThreshold;

    @SerializedName("appId")
    private String appId;
    @SerializedName("imType")
    private int imType;
    @SerializedName("juggleAppId")
    private String juggleAppId;

    public String getAppId() {
        return appId;
    }

    public int getImType() {
        return imType;
    }

    public String getInfoPublicKey() {
        return infoPublicKey;
    }

    public String getJuggleAppId() {
        return juggleAppId;
    }

    public int getTimeThreshold() {
        return timeThreshold;
    }

    public boolean isInfoOpenFlag() {
        return infoOpenFlag;
    }

    /**
     * The public key and both app ids are printed in full.
     */
    @Override
    public String toString() {
        return "SignKeyData{" +
                "infoOpenFlag=" + infoOpenFlag +
                ", infoPublicKey='" + infoPublicKey + '\'' +
                ", timeThreshold=" + timeThreshold +
                ", appId='" + appId + '\'' +
                ", imType=" + imType +
                ", juggleAppId='" + juggleAppId + '\'' +
                '}';
    }
}
