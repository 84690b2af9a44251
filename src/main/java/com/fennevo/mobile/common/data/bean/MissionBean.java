/*
 * Holds one mission record as seventeen string fields and lets it pass between Android components
 * as a Parcelable. The Parcel constructor, reached through CREATOR, reads the fields back in
 * exactly the sequence writeToParcel writes them, so the two lists together form one wire format.
 * Getters and setters touch single fields with no checks, so any field may be null and every value
 * stays as text.
 */
package com.fennevo.mobile.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MissionBean implements Parcelable {

    /**
     * Every field is a String, so values such as rewardAmount and disable are kept exactly as
     * received and any parsing is left to callers.
     */
    private String id;
    private String createdBy;
    /**
     * createdDate and createDate, like lastModifiedDate and updateDate, are separate fields, each
     * parcelled at its own position. Setting one never fills the other.
     */
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String taskId;
    private String taskName;
    private String imgUrl;
    private String taskTypeId;
    private String businessTypeId;
    private String rewardTypeId;
    private String taskDesc;
    private String rewardAmount;
    private String disable;
    private String createDate;
    private String updateDate;
    private String checkIn;


    /**
     * Leaves every field null until the setters fill it.
     */
    public MissionBean(){

    }
    /**
     * Reads seventeen strings in the order writeToParcel wrote them. Changing a read here without
     * the matching write shifts every later field: dropping the taskName read, for example, would
     * put imgUrl's text into taskName and move each field after it up one place.
     */
    public MissionBean(Parcel in) {
        id = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        taskId = in.readString();
        taskName = in.readString();
        imgUrl = in.readString();
        taskTypeId = in.readString();
        businessTypeId = in.readString();
        rewardTypeId = in.readString();
        taskDesc = in.readString();
        rewardAmount = in.readString();
        disable = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        checkIn = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field to unparcel the type.
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDisable() {
        return disable;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A null field is written as a null string and comes back as
     * null on the reading side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
        parcel.writeString(lastModifiedBy);
        parcel.writeString(lastModifiedDate);
        parcel.writeString(taskId);
        parcel.writeString(taskName);
        parcel.writeString(imgUrl);
        parcel.writeString(taskTypeId);
        parcel.writeString(businessTypeId);
        parcel.writeString(rewardTypeId);
        parcel.writeString(taskDesc);
        parcel.writeString(rewardAmount);
        parcel.writeString(disable);
        parcel.writeString(createDate);
        parcel.writeString(updateDate);
        parcel.writeString(checkIn);

    }
}
