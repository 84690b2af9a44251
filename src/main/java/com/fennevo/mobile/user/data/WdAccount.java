package com.fennevo.mobile.user.data;

public class WdAccount {
    private String id;
    private String name;
    private String idCard;
    private String account;
    private String bankName;
    private String bankType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }
}
