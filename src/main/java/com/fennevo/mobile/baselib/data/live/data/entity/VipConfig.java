package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The noble (贵族) ranks on sale and the user's own rank and balances.
 */
public class VipConfig {
    @SerializedName("list")
    private List<VipData> list;
    @SerializedName("nobility")
    private UserVipInfo nobility;
    @SerializedName("leftAmount")
    private String leftAmount;
    @SerializedName("balance")
    private String balance;
    @SerializedName("topUpBalance")
    private String topUpBalance;
    @SerializedName("unTopUpBalance")
    private String unTopUpBalance;

    public List<VipData> getList() {
        return list;
    }

    public UserVipInfo getNobility() {
        return nobility;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }
}
