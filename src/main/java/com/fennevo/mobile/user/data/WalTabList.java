package com.fennevo.mobile.user.data;

import java.util.List;

public class WalTabList {
    private String channelId;
    private String showName;
    private String logoUrl;
    private String openClient;
    private int isCustomize;
    private int minAmount;
    private int maxAmount;
    private boolean select;
    private List<WalletMoneyList> moneyList;

    public String getChannelId() {
        return channelId;
    }

    public String getShowName() {
        return showName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOpenClient() {
        return openClient;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The preset amounts offered under this channel.
     */
    public List<WalletMoneyList> replayMoneyList() {
        return moneyList;
    }
}
