package com.fennevo.mobile.baselib.data.live.data.entity;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * A bet of the user and its result. st is "1" open, "2" settled; stAmount is what it won or lost.
 */
public class BtingInfo {
    @SerializedName("bttingNo")
    private String bttingNo;
    @SerializedName("bttingTime")
    private String bttingTime;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("match")
    private Match match;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("bttingScore")
    private String bttingScore;
    @SerializedName("odsIndex")
    private String odsIndex;
    @SerializedName("bttingItem")
    private String bttingItem;
    @SerializedName("od")
    private BigDecimal od;
    @SerializedName("bttingAmount")
    private BigDecimal bttingAmount;
    @SerializedName("st")
    private String st;
    @SerializedName("stAmount")
    private double stAmount;
    @SerializedName("matchStatus")
    private String matchStatus;
    @SerializedName("bttingType")
    private int bttingType;

    public String getBttingNo() {
        return bttingNo;
    }

    public String getBttingTime() {
        return bttingTime;
    }

    public int getSportId() {
        return sportId;
    }

    public Match getMatch() {
        return match;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getBttingScore() {
        return bttingScore;
    }

    public String getOdsIndex() {
        return odsIndex;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public BigDecimal getOd() {
        return od;
    }

    public BigDecimal getBttingAmount() {
        return bttingAmount;
    }

    public String getSt() {
        return st;
    }

    public double getStAmount() {
        return stAmount;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getBttingType() {
        return bttingType;
    }

    public String getBttingAmountString() {
        return bttingAmount == null ? "" : bttingAmount.stripTrailingZeros().toPlainString();
    }
}
