/*
 * Carries the result of a points exchange as parsed by Gson: a success flag plus the resulting
 * points and wallet amounts, both kept as strings exactly as received.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * 积分兑换后返回的实体类
 */
public class ExchangeIntegralBean {

    /**
     * Stays false when the key is missing from the JSON, since Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName(value = "exchangeStatus")
    public boolean exchangeStatus;
    @SerializedName(value = "integralAmount")
    public String integralAmount;
    @SerializedName(value = "walletAmount")
    public String walletAmount;


    /**
     * Gson can create instances through this public no-argument constructor, keeping the field
     * defaults for keys absent from the JSON.
     */
    public ExchangeIntegralBean() {
    }

    public String getIntegralAmount() {
        return this.integralAmount;
    }

    public String getWalletAmount() {
        return this.walletAmount;
    }

    public boolean isExchangeStatus() {
        return this.exchangeStatus;
    }

    public void setExchangeStatus(boolean z) {
        this.exchangeStatus = z;
    }

    public void setIntegralAmount(String str) {
        this.integralAmount = str;
    }

    public void setWalletAmount(String str) {
        this.walletAmount = str;
    }

    @Override
    public String toString() {
        return "ExchangeIntegralBean{exchangeStatus=" + this.exchangeStatus + ", integralAmount='" + this.integralAmount + '\'' + ", walletAmount='" + this.walletAmount + '\'' + '}';
    }
}
