/*
 * Bundles session data: a chat channel type, a token string, MQTT and HTTP addresses, and a nested
 * AuthInfo whose token field holds an MqttUserToken. Gson reads httpDomain from the JSON key
 * domain and, inside AuthInfo, reads token from the key user, so renaming those Java fields does
 * not change the JSON that is expected. AuthInfo carries its own code and msg alongside that
 * token.
 */
package com.fennevo.mobile.common.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserAuth {


    //密聊通道
    private String chatType;
    //融云Token
    private String rongToken;
    //mqtt地址
    public String mqttAddr;
    //http地址
    @SerializedName("domain")
    public String httpDomain;
    /**
     * Null when the source omits it. Callers reach the MQTT credentials through auth.token.
     */
    public AuthInfo auth;

    public AuthInfo getAuth() {
        return auth;
    }

    public String getChatType() {
        return chatType;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setAuth(AuthInfo auth) {
        this.auth = auth;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    /**
     * Prints auth through AuthInfo.toString, which in turn prints the nested MqttUserToken through
     * its own toString.
     */
    @Override
    public String toString() {
        return "UserAuth{" +
                "chatType='" + chatType + '\'' +
                ", rongToken='" + rongToken + '\'' +
                ", mqttAddr='" + mqttAddr + '\'' +
                ", httpDomain='" + httpDomain + '\'' +
                ", auth=" + auth +
                '}';
    }

    /**
     * Static nested holder with public fields only and no accessors. code stays 0 and the other
     * fields null when absent.
     */
    public static class AuthInfo {
        public int code;
        public String msg;
        @SerializedName("user")
        public MqttUserToken token;

        @Override
        public String toString() {
            return "AuthInfo{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", token=" + token +
                    '}';
        }
    }
}
