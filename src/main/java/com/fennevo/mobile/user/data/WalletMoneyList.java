package com.fennevo.mobile.user.data;

public class WalletMoneyList {
    private String money;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
