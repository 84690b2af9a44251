/*
 * Describes one group within a season stage: its id, display name, a promotion flag and a sort
 * position. Gson binds each private field to its JSON key, and toString prints all four fields.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class SeasonStageGroup {
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("promotionFlag")
    private boolean promotionFlag;
    @SerializedName("sortId")
    private int sortId;

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getSortId() {
        return this.sortId;

    }

    public boolean isPromotionFlag() {
        return this.promotionFlag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    @Override
    public String toString() {
        // String fields are quoted and a null prints as 'null'. For example, id "A", name "G1",
        // flag true and sortId 2 print as SeasonStageGroup{groupId='A', groupName='G1',
        // promotionFlag=true, sortId=2}.
        return "SeasonStageGroup{groupId='" + this.groupId + "', groupName='" + this.groupName + "', promotionFlag=" + this.promotionFlag + ", sortId=" + this.sortId + '}';
    }
}
