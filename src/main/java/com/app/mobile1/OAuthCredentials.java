/*
 * Holds the settings and results of an OAuth authorization: client values, redirect, scope and
 * state, then the code, token and user id it yields. Each setter returns the object for chaining,
 * and the redirect and scope have defaults.
 */
package com.app.mobile1;

/**
 * OAuth认证登录凭证
 */
public class OAuthCredentials {

    /** 应用 Key */
    public String clientId;
    /** 应用 Secret */
    public String clientSecret;
    /** 授权回调页面 */
    public String redirectUri = "https://api.weibo.com/oauth2/default.html";
    /** 应用申请的高级权限 */
    public String scope = "email";
    /** 应用安全校验码 */
    public String state;

    /** 授权 Code */
    public String authCode;
    /** 访问令牌 */
    public String accessToken;

    /** 用户 ID */
    public String userId;

    /** 是否已授权 */
    public boolean authorized;

    public OAuthCredentials setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public OAuthCredentials setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public OAuthCredentials setState(String state) {
        this.state = state;
        return this;
    }

    public OAuthCredentials setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    /**
     * Storing a token leaves the authorized flag as it was.
     */
    public OAuthCredentials setAccessToken(String accessToken) {
        this.accessToken = accessToken;

        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public OAuthCredentials setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 是否已授权
     */
    public boolean isAuthorized() {
        // Reads the flag directly; it is not derived from the other fields.
        return authorized;
    }
}
