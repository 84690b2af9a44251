package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

/**
 * What a live room activity tells the fragments inside it: whether the room can play, and the
 * anchors recommended when it cannot.
 */
public interface LiveRoomDataProvider {

    boolean isCanPlay();

    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}
