package com.fennevo.mobile.kqd1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.kqd1.data.InfoNews;

/**
 * A list response of InfoNews items that also carries an updateNum count read by Gson.
 */
public class InfoNewsList extends ResponseListBean<InfoNews> {

    /**
     * A missing updateNum key leaves the count at 0.
     */
    @SerializedName("updateNum")
    private int updateNum;

    public int getUpdateNum() {
        return updateNum;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
