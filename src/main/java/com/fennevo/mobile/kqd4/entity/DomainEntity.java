package com.fennevo.mobile.kqd4.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.app.mobile1.AppLogger;
import com.app.mobile1.SchemeConfig;

import java.net.URL;

/**
 * 域名地址
 */
public class DomainEntity {

    /**
     * protocol starts as http and changes only when parseDomain succeeds or setProtocol is called.
     */
    @SerializedName(value = "protocol")
    private String protocol = "http";

    @SerializedName(value = "host")
    private String host = "";

    /**
     * The port is kept as text. Empty means the URL named no port, and getDomain also leaves out a
     * value of -1.
     */
    @SerializedName(value = "port")
    private String port = "";

    @SerializedName(value = "token")
    private String token = "";

    /**
     * tested, delayTime and lastTestTime are written only through their setters. In this class
     * they are read only by their getters and toString.
     */
    @SerializedName(value = "tested")
    private boolean tested = false;

    @SerializedName(value = "delayTime")
    private long delayTime = 0l;

    @SerializedName(value = "lastTestTime")
    private long lastTestTime = 0;

    @SerializedName(value = "openFlag")
    private boolean openFlag = true;

    @SerializedName(value = "signType")
    private String signType = "A";

    /**
     * 权重
     */
    @SerializedName(value = "weight")
    private int weight;

    /**
     * cdn标记
     */
    @SerializedName(value = "cdn")
    private String cdn;

    /**
     * 域名是否可用
     */
    private boolean state = false;

    /**
     * 网络状态
     */
    private boolean netState = false;

    /**
     * Copies the bean's values after parsing its address. token, signType and cdn take whatever
     * the bean returns, replacing the field defaults.
     */
    public DomainEntity(DomainBean domainBean) {
        parseDomain(domainBean.getDomain());
        this.token = domainBean.getToken();
        this.weight = domainBean.getWeight();
        this.signType = domainBean.getSignType();
        this.cdn = domainBean.getCdn();
        this.openFlag = domainBean.isOpenFlag();
    }

    /**
     * For when only an address and a signing type are known. The token stays empty and weight
     * stays 0, which getWeight reports as 1.
     */
    public DomainEntity(String domain, String signType) {
        parseDomain(domain);
        this.signType = signType;
    }

    private void parseDomain(String domain) {
        try {
            if (!domain.startsWith("http")) {
                domain = SchemeConfig.getScheme() + "://" + domain;
            }
            URL obj = new URL(domain);
            protocol = obj.getProtocol();
            host = obj.getHost();
            // URL.getPort returns -1 when the address names no port. That is stored as empty, so
            // getDomain adds no port suffix.
            port = obj.getPort() > 0 ? String.valueOf(obj.getPort()) : "";
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.log("domain:" + domain);
            host = domain;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DomainEntity that = (DomainEntity) o;

        // Equality goes by the rebuilt address, so token, weight and probe state are ignored. An
        // explicit port such as :80 still makes an address differ from the same host with no port.
        if (that.getDomain() == null || getDomain() == null) {
            return super.equals(o);
        } else {
            return that.getDomain().equals(getDomain());
        }
    }

    public String getCdn() {
        return cdn;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public String getDomain() {
        StringBuffer sp = new StringBuffer();
        sp.append(protocol);
        sp.append("://");
        sp.append(host);
        if (!TextUtils.isEmpty(port) && !"-1".equals(port)) {
            sp.append(":");
            sp.append(port);
        }
        return sp.toString();
    }

    public String getHost() {

        return host;
    }

    public long getLastTestTime() {
        return lastTestTime;
    }

    public String getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSignType() {
        return signType;
    }

    public String getToken() {
        return token;
    }

    public int getWeight() {
        // A weight of zero or below is reported as 1, so the result is always at least 1.
        return weight <= 0 ? 1 : weight;
    }

    @Override
    public int hashCode() {
        // Hashes the same rebuilt address that equals compares, which keeps the two consistent for
        // sets and map keys.
        return getDomain().hashCode();
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public boolean isState() {
        return state;
    }

    public boolean isTested() {
        return tested;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLastTestTime(long lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTested(boolean tested) {
        this.tested = tested;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public DomainBean toDomainBean() {
        // The bean gets the rebuilt address and the clamped weight rather than the raw fields. A
        // stored weight of 0 therefore comes back as 1 in the bean.
        DomainBean db = new DomainBean(getDomain(), token, getSignType());
        db.setWeight(getWeight());
        db.setSignType(getSignType());
        db.setCdn(getCdn());
        db.setOpenFlag(isOpenFlag());
        // The bean keeps a reference back to this entity.
        db.setDomainEntity(this);
        return db;
    }

    @Override
    public String toString() {
        return "DomainEntity{" +
                "protocol='" + protocol + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", token='" + token + '\'' +
                ", tested=" + tested +
                ", delayTime=" + delayTime +
                ", lastTestTime=" + lastTestTime +
                ", weight=" + weight +
                ", openFlag=" + openFlag +
                ", cdn='" + cdn + '\'' +
                ", signType='" + signType + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                '}';
    }
}
