/*
 * Holds one purchase record as strings: price, actual price, pay type, buyer, the prophecy id it
 * belongs to, and audit fields. Each getter passes its field through StringUtils2.normalize, while
 * each setter stores the raw value. The bean therefore keeps what it was given and normalizes only
 * on read.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialBuy {
    /**
     * actualPrice and price are separate fields; nothing here relates or checks one against the
     * other.
     */
    private String actualPrice;
    private String createdBy;
    private String createdDate;
    private String id;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String nickName;
    private String payType;
    private String price;
    private String prophecyId;
    private String type;
    private String userId;

    /**
     * Normalization happens on every read, so copying a value out through a getter and back
     * through a setter stores the normalized form, which may differ from the original raw value.
     */
    public String getActualPrice() {
        return StringUtils2.normalize(this.actualPrice);
    }

    public String getCreatedBy() {
        return StringUtils2.normalize(this.createdBy);
    }

    public String getCreatedDate() {
        return StringUtils2.normalize(this.createdDate);
    }

    public String getId() {
        return StringUtils2.normalize(this.id);
    }

    public String getLastModifiedBy() {
        return StringUtils2.normalize(this.lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return StringUtils2.normalize(this.lastModifiedDate);
    }

    public String getNickName() {
        return StringUtils2.normalize(this.nickName);
    }

    public String getPayType() {
        return StringUtils2.normalize(this.payType);
    }

    public String getPrice() {
        return StringUtils2.normalize(this.price);
    }

    public String getProphecyId() {
        return StringUtils2.normalize(this.prophecyId);
    }

    public String getType() {
        return StringUtils2.normalize(this.type);
    }

    public String getUserId() {
        return StringUtils2.normalize(this.userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Setters accept null and do no checks; what a null then reads as is up to
     * StringUtils2.normalize.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
