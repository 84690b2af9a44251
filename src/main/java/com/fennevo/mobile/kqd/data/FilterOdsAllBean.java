/*
 * Groups two lists of FilterOdsBean entries that Gson fills from asiaRate and dxRate. Either list
 * is null if its key is missing, and the getters return the stored lists directly.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterOdsAllBean {

    @SerializedName("asiaRate")
    private List<FilterOdsBean> asiaRate;//: 亚盘赔率列表
    @SerializedName("dxRate")
    private List<FilterOdsBean> dxRate;// : 大小赔率列表

    public List<FilterOdsBean> getAsiaRate() {
        return asiaRate;
    }

    public List<FilterOdsBean> getDxRate() {
        return dxRate;
    }

    public void setAsiaRate(List<FilterOdsBean> asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setDxRate(List<FilterOdsBean> dxRate) {
        this.dxRate = dxRate;
    }
}
