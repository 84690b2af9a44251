/*
 * Gson-mapped wallet record whose getters never return a raw field. The balance goes through
 * StringUtils4.format and every other field goes through StringUtils2.orEmpty, while the setters
 * store values unchanged.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.StringUtils4;

public class PurseData {

    @SerializedName("balance")
    private String balance;

    @SerializedName("id")
    private String id;

    @SerializedName("password")
    private String password;

    /**
     * Accessor names differ from the JSON keys: adS is read and written through getSt and setSt,
     * adToBeS through getToBeSt and setToBeSt, and adWThreshold through getWdThreshold and
     * setWdThreshold. Searching by getter name will not find the key.
     */
    @SerializedName("adS")
    private String adS;

    @SerializedName("userId")
    private String userId;

    /**
     * walletBalance is separate from balance and, unlike it, is not passed through
     * StringUtils4.format.
     */
    @SerializedName("walletBalance")
    private String walletBalance;

    @SerializedName("adToBeS")
    private String adToBeS;

    @SerializedName("adWThreshold")
    private String adWThreshold;


    public String getBalance() {
        return StringUtils4.format(balance);
    }

    public String getId() {
        return StringUtils2.orEmpty(id);
    }

    public String getPassword() {
        return StringUtils2.orEmpty(password);
    }

    public String getSt() {
        return StringUtils2.orEmpty(adS);
    }

    public String getToBeSt() {
        return StringUtils2.orEmpty(adToBeS);
    }

    public String getUserId() {
        return StringUtils2.orEmpty(userId);
    }

    public String getWalletBalance() {
        return StringUtils2.orEmpty(walletBalance);
    }

    public String getWdThreshold() {
        return StringUtils2.orEmpty(adWThreshold);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSt(String adS) {
        this.adS = adS;
    }

    public void setToBeSt(String adToBeS) {
        this.adToBeS = adToBeS;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWdThreshold(String adWThreshold) {
        this.adWThreshold = adWThreshold;
    }
}
