package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

/**
 * 晋级图中的一个节点；parentId 为 0 的是根节点。同一父节点下的节点按 id 升序排列。
 */
public class FootballPromotionEntity implements Serializable, Comparable<FootballPromotionEntity> {
    private int id;
    private int parentId;
    private int roundOrder;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRoundOrder() {
        return roundOrder;
    }

    @Override
    public int compareTo(FootballPromotionEntity o) {
        return Integer.compare(id, o.id);
    }
}
