/*
 * Holds one activity rule record that Gson fills from JSON through the @SerializedName keys, with
 * one getter and one setter per field and a constant path string. No accessor validates or derives
 * anything: each reads or writes its field directly. Values the JSON omits stay at 0 for the int
 * fields and null for the String fields.
 */
package com.fennevo.mobile.base.user.bean;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.FallbackHolder;
import com.app.mobile1.StringConstants;

import java.io.Serializable;

public class ActRule extends FallbackHolder implements Serializable {
    /**
     * Built once at class load by joining StringConstants.API_PREFIX with a fixed suffix, so it
     * changes only if that prefix does. Being static, it is not part of the parsed or serialized
     * state.
     */
    public static final String GET_ACTIVITY_RULE = StringConstants.API_PREFIX + "-usercenter/activity/v1/get/rule";

    @SerializedName(value = "activityRule")
    private int activityRule;
    @SerializedName(value = "activityStatus")
    private int activityStatus;
    @SerializedName(value = "activityType")
    private int activityType;
    /**
     * The JSON key adCOut is reached only through getCo and setCo. Renaming those accessors does
     * not affect parsing, but changing the key in the annotation does.
     */
    @SerializedName(value = "adCOut")
    private int adCOut;
    @SerializedName(value = "createTime")
    private String createTime;
    @SerializedName(value = "id")
    private String id;
    /**
     * leastMoney arrives as a String while stepMoney is an int. Callers must parse leastMoney
     * themselves, and getLeastMoney returns a null here unchanged.
     */
    @SerializedName(value = "leastMoney")
    private String leastMoney;
    @SerializedName(value = "peoperRecommend")
    private int peoperRecommend;
    @SerializedName(value = "recommend")
    private int recommend;
    @SerializedName(value = "ruleExplain")
    private String ruleExplain;
    @SerializedName(value = "stepMoney")
    private int stepMoney;

    public int getActivityRule() {
        return activityRule;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getCo() {
        return adCOut;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public int getPeoperRecommend() {
        return peoperRecommend;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public int getStepMoney() {
        return stepMoney;
    }

    public void setActivityRule(int activityRule) {
        this.activityRule = activityRule;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCo(int adCOut) {
        this.adCOut = adCOut;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setPeoperRecommend(int peoperRecommend) {
        this.peoperRecommend = peoperRecommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public void setStepMoney(int stepMoney) {
        this.stepMoney = stepMoney;
    }
}
