package com.fennevo.mobile.kqd2.model.entity;

/**
 * 刷新当前排行榜
 */

public class RankRefreshEvent {

   public String rankType;//	排行榜类型 -1 分数排行榜,-2 红单排行榜
    // ,-3 收益排行榜
   public String  dataRange; // 数据范围 1 日,2 周,3 月

    /**
     * Both values are stored unchecked, so codes outside the listed ranges pass through.
     */
    public RankRefreshEvent(String rankType, String dataRange) {
        this.rankType = rankType;
        this.dataRange = dataRange;
    }
}
