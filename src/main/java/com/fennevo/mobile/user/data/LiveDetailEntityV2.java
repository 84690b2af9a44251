package com.fennevo.mobile.user.data;

public class LiveDetailEntityV2 {
    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}
