/*
 * Describes one group by id and name, with lists of promotion entries and stat rows. Its fields
 * are public and also exposed through getters and setters that store references unchanged, so
 * either route reaches the same data.
 */
package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class LeagueCup {

    public int groupId;//组ID
    public String groupName;//组名称
    public List<LeagueCupPromotions> promotions;
    public List<LeagueCupStat> stat;//组内数据

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<LeagueCupPromotions> getPromotions() {
        return promotions;
    }

    public List<LeagueCupStat> getStat() {
        return stat;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotions(List<LeagueCupPromotions> promotions) {
        this.promotions = promotions;
    }

    public void setStat(List<LeagueCupStat> stat) {
        this.stat = stat;
    }
}
