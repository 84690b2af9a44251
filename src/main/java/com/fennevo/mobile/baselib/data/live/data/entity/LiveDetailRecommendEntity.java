package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * An anchor recommended while the room is off air.
 */
public class LiveDetailRecommendEntity extends LiveDetailEntityV4.RecommendAnchorBean {
}
