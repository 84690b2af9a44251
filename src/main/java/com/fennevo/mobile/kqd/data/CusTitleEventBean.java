/*
 * Carries two integer counts that Gson reads from moreCompNum and myCusTitleNum; being
 * Serializable, the object can be put into an Intent extra or a Bundle.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CusTitleEventBean implements Serializable {

    /**
     * moreCompNum : 更多的比赛
     */
    @SerializedName("moreCompNum")
    private int moreCompNum;
    /**
     * myCusTitleNum : 我的自定义的比赛
     */
    @SerializedName("myCusTitleNum")
    private int myCusTitleNum;


    public int getMoreCompNum() {
        return moreCompNum;
    }

    public int getMyCusTitleNum() {
        return myCusTitleNum;
    }

    public void setMoreCompNum(int moreCompNum) {
        this.moreCompNum = moreCompNum;
    }

    public void setMyCusTitleNum(int myCusTitleNum) {
        this.myCusTitleNum = myCusTitleNum;
    }

}
