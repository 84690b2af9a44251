package com.fennevo.mobile.baselib.api.data;

public class IntegralTabBean {
    private String groupId;
    private String groupName;
    public boolean promotionFlag;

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
}
