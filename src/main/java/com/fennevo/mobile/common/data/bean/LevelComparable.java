package com.fennevo.mobile.common.data.bean;

/**
 * 推荐页聚合列表的条目（热门比赛与主播）
 */
public interface LevelComparable {
}
