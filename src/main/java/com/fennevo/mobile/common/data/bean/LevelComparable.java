package com.fennevo.mobile.common.data.bean;

/**
 * 推荐页聚合列表的条目（热门比赛与主播）
 */
public interface LevelComparable {
    /** The entry's place on the page: lower levels come first. */
    int getLevel();
}
