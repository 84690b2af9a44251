/*
 * Gson-mapped wallet payload holding cash and consume reward lists, their grouped counterparts and
 * a money amount kept as a string. Only the two grouped lists have setters, so they can be
 * replaced after parsing while the rest stay as deserialized.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletSummary {
    /**
     * Gson matches the JSON keys through these serialized names, so renaming a Java field keeps
     * parsing intact only while its annotation is unchanged.
     */
    @SerializedName("cash")
    private List<TaskRewardBean> cash;
    @SerializedName("cashList")
    private List<TaskGroupBean> cashList;
    @SerializedName("consume")
    private List<TaskRewardBean> consume;
    @SerializedName("consumeList")
    private List<TaskGroupBean> consumeList;
    @SerializedName("money")
    private String money;

    public List<TaskRewardBean> getCash() {
        return cash;
    }

    public List<TaskGroupBean> getCashList() {
        return cashList;
    }

    public List<TaskRewardBean> getConsume() {
        return consume;
    }

    public List<TaskGroupBean> getConsumeList() {
        return consumeList;
    }

    public String getMoney() {
        return money;
    }

    public void setCashList(List<TaskGroupBean> cashList) {
        this.cashList = cashList;
    }

    public void setConsumeList(List<TaskGroupBean> consumeList) {
        this.consumeList = consumeList;
    }
}
