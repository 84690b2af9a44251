package com.fennevo.mobile.base.user.bean;

public class AttentionResult {
    private boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }
}
