/*
 * Describes one group of rounds: a string id, a name and a list of RoundItem entries, each of
 * which names a round and its bo strings. RoundInfoResponse holds a list of these groups. All
 * three fields are mapped by @SerializedName and reached through plain accessors.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundInfo {
    @SerializedName("groupName")
    private String groupName;
    /**
     * Stays null when the key is absent, because no empty list is put in its place.
     */
    @SerializedName("roundList")
    private List<RoundItem> roundList;
    @SerializedName("groupId")
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRoundList(List<RoundItem> roundList) {
        this.roundList = roundList;
    }

    /**
     * Prints roundList under the label roundInfo, so the log text does not match the field name or
     * the JSON key.
     */
    @Override
    public String toString() {
        return "RoundInfo{" +
                "groupName='" + groupName + '\'' +
                ", roundInfo=" + roundList +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
