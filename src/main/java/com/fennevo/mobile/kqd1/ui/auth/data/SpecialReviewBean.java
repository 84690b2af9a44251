package com.fennevo.mobile.kqd1.ui.auth.data;

/**
 * The expert certification form and its review: identity, contact, bank and the uploaded
 * images. reviewStatus is the review's state.
 */
public class SpecialReviewBean {

    public String id;
    public String name;
    public String idCard;
    public String idUrl;
    public String imgUrl;
    public String phoneNum;
    public String code;
    public String bankCard;
    public String bankName;
    public String submitType;
    public int type;
    public int reviewStatus;

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getCode() {
        return code;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public int getType() {
        return type;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }
}
