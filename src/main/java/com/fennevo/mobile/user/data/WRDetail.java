/*
 * Gson-mapped record of one flow entry: id, status, type, amount, type name, type image and
 * creation time, all held as strings. Every getter except getId returns its field through
 * StringUtils2.safeString, and every setter stores its value unchanged.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class WRDetail {

    @SerializedName("id")
    private String id;
    @SerializedName("flowStatus")
    private String flowStatus;
    @SerializedName("flowType")
    private String flowType;
    @SerializedName("amount")
    private String amount;
    @SerializedName("flowTypeName")
    private String flowTypeName;
    @SerializedName("flowTypeImg")
    private String flowTypeImg;
    @SerializedName("createTime")
    private String createTime;

    /**
     * The only getter that returns its field directly, without StringUtils2.safeString.
     */
    public String getId() {
        return id;
    }

    /**
     * The getters from here to getCreateTime pass the stored value through StringUtils2.safeString
     * instead of returning it directly.
     */
    public String getFlowStatus() {
        return StringUtils2.safeString(flowStatus);
    }

    public String getFlowType() {
        return StringUtils2.safeString(flowType);
    }

    public String getAmount() {
        return StringUtils2.safeString(amount);
    }

    public String getFlowTypeName() {
        return StringUtils2.safeString(flowTypeName);
    }

    public String getFlowTypeImg() {
        return StringUtils2.safeString(flowTypeImg);
    }

    public String getCreateTime() {
        return StringUtils2.safeString(createTime);
    }

    /**
     * Setters store raw values, null included, and only the getters apply StringUtils2.safeString.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public void setFlowTypeImg(String flowTypeImg) {
        this.flowTypeImg = flowTypeImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
