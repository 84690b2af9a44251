package com.fennevo.mobile.baselib.api.data;

/**
 * 替补的一行：主客队各一名球员。
 */
public class FootballSubstituteLineup {
    private int itemType;
    private MatchLineupItemBean hostItem;
    private MatchLineupItemBean guestItem;

    public int getItemType() {
        return itemType;
    }

    public void setHostItem(MatchLineupItemBean hostItem) {
        this.hostItem = hostItem;
    }

    public void setGuestItem(MatchLineupItemBean guestItem) {
        this.guestItem = guestItem;
    }

    private boolean isHurt;

    public FootballSubstituteLineup(int itemType) {
        this.itemType = itemType;
    }

    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }
}
