package com.fennevo.mobile.user.data;

public class WdData {
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
