package com.fennevo.mobile.user.data;

public class WdAccountReqBody {
    private String id;
    private String name;
    private String idCard;
    private String account;
    private String bankName;
    private String bankType;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
