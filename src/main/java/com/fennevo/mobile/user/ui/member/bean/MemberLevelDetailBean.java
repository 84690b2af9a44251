package com.fennevo.mobile.user.ui.member.bean;

public class MemberLevelDetailBean {
    private int itemType;
    private String name;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
