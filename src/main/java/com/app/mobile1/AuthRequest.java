package com.app.mobile1;

/**
 * What a third-party sign-in hands to the login: its platform, the token and code to exchange on
 * the server, and the profile it may bring.
 */
public class AuthRequest {
    public int platformType;
    public String token;
    public String code;
    public String headImg;
    public String nickName;

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
