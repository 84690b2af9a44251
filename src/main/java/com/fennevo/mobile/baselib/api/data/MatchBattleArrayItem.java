/*
 * Serves as one row of a recent head-to-head player list, paired host against guest. Each row is
 * tagged at construction as a header, a divider or a content row, and that tag is what getItemType
 * reports to ItemTyped consumers. Content rows carry name, number, picture and usual position for
 * both sides, filled in through the setters.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 功能：球队最近交锋的球员信息
 */
public class MatchBattleArrayItem implements ItemTyped {
    /**
     * These three values are the only row kinds defined here; the constructor does not check that
     * a passed type is one of them.
     */
    public static final int HEADER = 1;
    public static final int DIVIDER = 2;
    public static final int CONTENT = 3;

    /**
     * The row type can only be set here, because there is no setter for it.
     */
    public MatchBattleArrayItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A list consumer reads this to pick the row layout; it does not change after construction.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    private String guestName;
    private String guestNum;
    private String guestPicUrl;
    private String guestPositionOften;
    private String hostName;
    private String hostNum;
    private String hostPicUrl;
    private String hostPositionOften;

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNum() {
        return guestNum;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public String getGuestPositionOften() {
        return guestPositionOften;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostNum() {
        return hostNum;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public String getHostPositionOften() {
        return hostPositionOften;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNum(String guestNum) {
        this.guestNum = guestNum;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public void setGuestPositionOften(String guestPositionOften) {
        this.guestPositionOften = guestPositionOften;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public void setHostPositionOften(String hostPositionOften) {
        this.hostPositionOften = hostPositionOften;
    }

}
