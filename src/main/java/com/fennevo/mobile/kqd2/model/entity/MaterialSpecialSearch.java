package com.fennevo.mobile.kqd2.model.entity;

public class MaterialSpecialSearch {
    private String nickname;

    public MaterialSpecialSearch() {
    }

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
