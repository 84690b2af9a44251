package com.fennevo.mobile.anchor;

public class VipOpenEmperor {
    private String userName;
    private String anchorId;
    private String anchorName;

    public String getUserName() {
        return userName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }
}
