/*
 * Carries one group of standings rows for a typed list. The type number given to the constructor
 * or to setIndexType is what getItemType reports, so one list can mix rows of different kinds.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

import java.util.List;

public class ScoreData implements ItemTyped {
    /**
     * Starts out null because the constructor only takes a name and a type; it must be set with
     * setGroupId before it is read.
     */
    public String groupId;
    public String groupName;
    public int indexType;
    private List<Promotion> promotions;
    public List<ScoreDataBean> stat;

    public ScoreData(String groupName, int indexType) {
        this.groupName = groupName;
        this.indexType = indexType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public int getItemType() {
        // Returns exactly the value passed to the constructor or to setIndexType; nothing checks
        // its range.
        return this.indexType;
    }

    public List<Promotion> getPromotions() {
        return this.promotions;
    }

    public List<ScoreDataBean> getStat() {
        return this.stat;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setStat(List<ScoreDataBean> stat) {
        this.stat = stat;
    }
}
