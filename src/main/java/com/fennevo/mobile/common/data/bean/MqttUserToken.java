/*
 * Carries the connection details a client needs for an MQTT session, plus an HTTP domain. Gson
 * fills it from JSON by field name, except httpDomain, which comes from the key domain. Fields are
 * public and also wrapped by plain getters and setters, so both routes read and write the same
 * values. expire is a primitive long and stays 0 when the JSON omits it, while every string field
 * stays null.
 */
package com.fennevo.mobile.common.data.bean;

import com.google.gson.annotations.SerializedName;

public class MqttUserToken {

    //mqtt地址
    public String mqttAddr;
    //http地址
    @SerializedName("domain")
    public String httpDomain;
    public String prod;
    public String clientId;
    public String username;
    public String password;
    public String publicKey;
    public String globalTopic;
    public String exclusiveTopic;
    /**
     * Raw long with no unit conversion or expiry check in this class.
     */
    public long expire;

    public String getClientId() {
        return clientId;
    }

    public String getExclusiveTopic() {
        return exclusiveTopic;
    }

    public long getExpire() {
        return expire;
    }

    public String getGlobalTopic() {
        return globalTopic;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public String getPassword() {
        return password;
    }

    public String getProd() {
        return prod;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getUsername() {
        return username;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExclusiveTopic(String exclusiveTopic) {
        this.exclusiveTopic = exclusiveTopic;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setGlobalTopic(String globalTopic) {
        this.globalTopic = globalTopic;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProd(String prod) {
        this.prod = prod;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints all ten fields on one line, with strings in single quotes, so a null value shows as
     * the word null inside quotes.
     */
    @Override
    public String toString() {
        return "MqttUserToken{" +
                "mqttAddr='" + mqttAddr + '\'' +
                ", httpDomain='" + httpDomain + '\'' +
                ", prod='" + prod + '\'' +
                ", clientId='" + clientId + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", globalTopic='" + globalTopic + '\'' +
                ", exclusiveTopic='" + exclusiveTopic + '\'' +
                ", expire=" + expire +
                '}';
    }
}
