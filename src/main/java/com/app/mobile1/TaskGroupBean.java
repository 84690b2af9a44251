/*
 * Gson data model for one task group. It holds the group's ids and name, a reward amount and type,
 * progress as step out of stepSum, and a list of TaskRewardBean entries. Each field is read from
 * the JSON key of the same name and exposed through plain getters and setters, with no validation.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGroupBean {

    @SerializedName("businessTypeId")
    private String businessTypeId;
    @SerializedName("groupId")
    private String groupId;         // 任务组Id
    @SerializedName("groupName")
    private String groupName;       // 任务组名称
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    @SerializedName("rewardAmount")
    private String rewardAmount;    // 可奖励
    @SerializedName("rewardTypeId")
    private String rewardTypeId;    // 奖励类型Id
    /**
     * Neither the setters nor the JSON mapping check that step stays within 0..stepSum, and keys
     * missing from the JSON leave both ints at 0.
     */
    @SerializedName("step")
    private int step;               // 当前完成次数
    @SerializedName("stepSum")
    private int stepSum;            // 总次数
    @SerializedName("taskTypeId")
    private String taskTypeId;      // 任务类型
    /**
     * Null when useList is absent from the JSON, so callers check it before iterating.
     */
    @SerializedName("useList")
    private List<TaskRewardBean> useList;


    // -------------------------------- Getter / Setter --------------------------------

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public List<TaskRewardBean> getUseList() {
        return useList;
    }

    public void setUseList(List<TaskRewardBean> useList) {
        this.useList = useList;
    }
}
