/*
 * Gson-mapped record of one task and its reward, with every JSON field kept as a String. Only some
 * fields have getters; the others are set by Gson through reflection and are not read in this
 * class.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class TaskRewardBean {
    /**
     * 业务类型
     */
    @SerializedName("businessTypeId")
    private String businessTypeId;
    /**
     * 任务达成状态
     */
    @SerializedName("completed")
    private String completed;
    /**
     * 创建时间
     */
    @SerializedName("createDate")
    private String createDate;

    /**
     * 禁用启用状态
     */
    @SerializedName("disable")
    private String disable;
    /**
     * 任务分组描述
     */
    @SerializedName("groupName")
    private String groupName;
    /**
     * 任务分组类型
     */
    @SerializedName("groupType")
    private String groupType;
    /**
     * ID
     */
    @SerializedName("id")
    private String id;

    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * 奖励
     */
    @SerializedName("rewardAmount")
    private String rewardAmount;
    /**
     * 奖励类型
     */
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    /**
     * 具体任务描述
     */
    @SerializedName("taskDesc")
    private String taskDesc;
    /**
     * 任务ID
     */
    @SerializedName("taskId")
    private String taskId;
    /**
     * 任务名称
     */
    @SerializedName("taskName")
    private String taskName;
    /**
     * 任务类型
     */
    @SerializedName("taskTypeId")
    private String taskTypeId;
    /**
     * 更新时间
     */
    @SerializedName("updateDate")
    private String updateDate;

    /**
     * Returns the raw field as deserialized, including null when the JSON omitted it.
     */
    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCompleted() {
        return completed;
    }

    /**
     * Unlike the other getters, the group name and group type pass through MsgContentCodec.decode
     * before they are returned, so callers get the decoded text rather than the stored value.
     */
    public String getGroupName() {
        return MsgContentCodec.decode(groupName);
    }

    public String getGroupType() {
        return MsgContentCodec.decode(groupType);
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }
}
