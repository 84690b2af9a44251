package com.fennevo.mobile.user.data;

import java.io.Serializable;

public class ThirdLoginData implements Serializable {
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isIsBind() {
        return isBind;
    }
}
