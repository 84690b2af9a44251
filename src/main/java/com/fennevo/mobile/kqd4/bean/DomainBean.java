/*
 * Describes one server domain entry: its address, token, signature type, CDN, selection weight and
 * an on/off flag. It can be read from JSON through the Gson names or built from a stored
 * DomainEntity. Accessors turn a null domain or token into an empty string, and two helpers derive
 * the address without its scheme or just its host. Equality depends only on domain and cdn.
 */
package com.fennevo.mobile.kqd4.bean;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class DomainBean {

    @SerializedName("weight")
    private int weight = 1; //权重
    @SerializedName("domain")
    private String domain;
    @SerializedName("token")
    private String token;
    //签名类型
    @SerializedName("signType")
    private String signType = "A";
    //开关标识
    @SerializedName("openFlag")
    private boolean openFlag = true;

    @SerializedName("cdn")
    private String cdn;


    private DomainEntity domainEntity;

    public DomainBean(String domain, String signType, String cdn, String token, int weight, boolean openFlag) {
        this.domain = domain;
        this.signType = signType;
        this.weight = weight;
        this.cdn = cdn;
        this.token = token;
        this.openFlag = openFlag;
    }

    /**
     * Weight stays at its default of 1 and openFlag at true.
     */
    public DomainBean(String domain, String signType, String cdn, String token) {
        this.domain = domain;
        this.signType = signType;
        this.cdn = cdn;
        this.token = token;
    }

    public DomainBean(String domain, String signType, String cdn, String token, int weight) {
        this.domain = domain;
        this.signType = signType;
        this.weight = weight;
        this.cdn = cdn;
        this.token = token;
    }

    /**
     * The argument order here is domain, token, signType, unlike the other constructors, which
     * take signType before token; cdn stays null, and weight and openFlag keep their defaults of 1
     * and true.
     */
    public DomainBean(String domain, String token, String signType) {
        this.domain = domain;
        this.token = token;
        this.signType = signType;
    }


    /**
     * Copies domain, token, signType and weight from the entity and keeps a reference to it; cdn
     * stays null and openFlag stays true.
     */
    public DomainBean(DomainEntity domainEntity) {
        this.domain = domainEntity.getDomain();
        this.token = domainEntity.getToken();
        this.signType = domainEntity.getSignType();
        this.weight = domainEntity.getWeight();
        this.domainEntity = domainEntity;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public DomainEntity getDomainEntity() {
        return domainEntity;
    }

    public void setDomainEntity(DomainEntity domainEntity) {
        this.domainEntity = domainEntity;
    }

    public String getDomain() {
        // Null is reported as an empty string so callers such as getDomainNoProtocol can call
        // string methods without a null check.
        return domain == null ? "" : domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    /**
     * 获取不包含 http/https 协议的域名
     */
    public String getDomainNoProtocol() {
        String d = getDomain();

        String pHttp = "http://";
        if (d.startsWith(pHttp)) {
            return d.replace(pHttp, "");
        }

        String pHttps = "https://";
        if (d.startsWith(pHttps)) {
            return d.replace(pHttps, "");
        }

        return d;
    }

    /**
     * 返回host
     */
    public String getHost() {
        try {
            // Reads the raw field rather than getDomain; a value without a scheme, such as
            // "api.example.com", is not a valid URL and yields an empty string.
            URL url = new URL(domain);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String toString() {
        return "DomainBean{" +
                "domain='" + domain + '\'' +
                ", cdn='" + cdn + '\'' +
                ", token='" + token + '\'' +
                ", weight=" + weight +
                ", signType='" + signType + '\'' +
                ", openFlag=" + openFlag +
                ", domainEntity=" + domainEntity +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DomainBean that = (DomainBean) o;
        // Only domain and cdn decide equality, so two entries that differ in token, weight,
        // signType or openFlag count as the same; hashCode uses the same two fields to stay
        // consistent.
        return Objects.equals(domain, that.domain) && Objects.equals(cdn, that.cdn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(domain, cdn);
    }
}
