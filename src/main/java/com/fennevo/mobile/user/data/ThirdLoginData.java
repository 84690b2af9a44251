package com.fennevo.mobile.user.data;

public class ThirdLoginData {
    private int platform;
    private String thirdType;
    private String openId;
    private String nickName;
    private String headImg;
    private boolean isBind;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isIsBind() {
        return isBind;
    }
}
