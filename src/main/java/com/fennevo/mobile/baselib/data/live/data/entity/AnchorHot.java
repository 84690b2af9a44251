package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A hot anchor as the hot-anchor row shows it.
 */
public interface AnchorHot {
    String getAnchorId();

    String getNickName();

    String getHeadImageUrl();
}
