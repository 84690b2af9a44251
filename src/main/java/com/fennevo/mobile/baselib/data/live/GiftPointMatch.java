/*
 * Holds the result of a coin spend, parsed by Gson. It has the same transaction fields as
 * GiftPointLive but no gift type, and it adds two prize-return fields. Getters and setters cover
 * only the shared transaction fields and the error pair, so isReturnPrize and returnPrize are
 * filled by Gson and have no accessor here. errCode and errMsg have no @SerializedName and are
 * mapped by field name.
 */
package com.fennevo.mobile.baselib.data.live;

import com.google.gson.annotations.SerializedName;

/**
 * 消耗币时，返回参数
 */


public class GiftPointMatch {
    @SerializedName("id")
    private String id;//交易id
    @SerializedName("userId")
    private String userId;//用户id
    @SerializedName("changeAmount")
    private int changeAmount;//变化金额
    @SerializedName("businessId")
    private int businessId;//业务代码
    @SerializedName("actionId")
    private int actionId;//项目代码
    @SerializedName("leftAmount")
    private String leftAmount;//余额
    @SerializedName("relatedId")
    private String relatedId;//关联 ID
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("isReturnPrize")
    private boolean isReturnPrize;
    @SerializedName("returnPrize")
    private Double returnPrize;

    /**
     * Uses the same Integer.MIN_VALUE marker as GiftPointLive to tell "no code set" apart from a
     * real code of 0.
     */
    private int errCode = Integer.MIN_VALUE;
    private String errMsg;

    public int getActionId() {
        return actionId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getChangeAmount() {
        return changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getId() {
        return id;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the shared transaction fields and the error pair under the same GiftPoint label
        // as the live variant, but leaves out isReturnPrize and returnPrize.
        return "GiftPoint{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", changeAmount=" + changeAmount +
                ", businessId=" + businessId +
                ", actionId=" + actionId +
                ", leftAmount='" + leftAmount + '\'' +
                ", relatedId='" + relatedId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
