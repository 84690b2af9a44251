/*
 * Holds invite figures that Gson fills from JSON. Each of the five fields is bound to a key by
 * @SerializedName and read or written through a plain getter and setter, and the class implements
 * Serializable.
 */
package com.fennevo.mobile.user.data;

import com.app.mobile1.FallbackHolder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteBean extends FallbackHolder implements Serializable{
    @SerializedName("alreadyMoney")
    private int alreadyMoney;
    @SerializedName("inviteUrl")
    private String inviteUrl;
    /**
     * The JSON key "adTotalC" is read and written through getTotalCommiss and setTotalCommiss, so
     * the accessor names do not match this key.
     */
    @SerializedName("adTotalC")
    private int adTotalC;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalMoney")
    private int totalMoney;

    public int getAlreadyMoney() {
        return this.alreadyMoney;
    }

    public String getInviteUrl() {
        return this.inviteUrl;
    }

    public int getTotalCommiss() {
        return this.adTotalC;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalMoney() {
        return this.totalMoney;
    }

    public void setAlreadyMoney(int alreadyMoney) {
        this.alreadyMoney = alreadyMoney;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTotalCommiss(int adTotalC) {
        this.adTotalC = adTotalC;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
