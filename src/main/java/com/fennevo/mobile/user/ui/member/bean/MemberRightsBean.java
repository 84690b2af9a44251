package com.fennevo.mobile.user.ui.member.bean;

public class MemberRightsBean {
    private String name;

    public String getName() {
        return name;
    }
}
