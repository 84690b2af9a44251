/*
 * Lazily created singleton that listens for chat room and tab events. It keeps a map of
 * JsBridgeCallback trackers by id, plus a count per id. broadcastEvent sends a key and data to the
 * default tracker built in init2 first, then to every tracker in the map.
 */
package com.app.mobile1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager implements ChatRoomManager.ChatStateListener, ChatRoomManager.TabChangeListener {
    public static SessionManager instance;
    public int currentId;
    public Map<Integer, JsBridgeCallback> trackers = new ConcurrentHashMap<>(1);
    public Map<Integer, Integer> refCounts = new ConcurrentHashMap<>(1);
    public JsBridgeCallback defaultTracker = null;

    public static SessionManager getInstance() {
        if (null == instance) {
            // init2 runs before the instance is returned, so defaultTracker is set from the first
            // call.
            instance = new SessionManager();
            instance.init2();
        }
        return instance;
    }

    /**
     * 盘口tab发生变化时
     *
     * @param tabId 当前盘口tabId
     */
    @Override
    public void onTabChanged(int tabId) {
        JsBridgeCallback config = MatchRequestBuilder.buildOddsConfig(tabId);
        // The tracker is always stored under tabId. Only when currentId is positive is the tracker
        // under that old id removed and currentId moved to tabId.
        trackers.put(tabId, config);

        int trackCount = currentId;
        if (trackCount > 0) {
            //移除原有的Tracker
            removeTracker(trackCount);
            currentId = tabId;
        }
    }

    /**
     * 进入聊天房间或者退出聊天房间
     *
     * @param trackerId Tracker的唯一ID
     * @param tabId     大盘Tab页ID
     * @param matchId   赛事ID
     * @param isEnter   true-进入,false-退出
     */
    @Override
    public void onStateChanged(int trackerId, int tabId, int matchId, boolean isEnter) {
        // On enter, a tracker built from matchId and tabId is stored under trackerId, together
        // with a count.
        if (isEnter) {
            JsBridgeCallback config = MatchRequestBuilder.buildConfig(matchId, tabId);
            trackers.put(trackerId, config);
            Integer count = refCounts.get(tabId);
            if (null != count) {
                count++;
            } else {
                count = 1;
            }
            refCounts.put(trackerId, count);
            return;
        }

        // On exit, the tracker and its count are dropped only when the count is missing or at most
        // 1. A larger count leaves both entries in place.
        Integer refCount = refCounts.get(trackerId);
        if (refCount == null || refCount - 1 <= 0) {
            trackers.remove(trackerId);
            refCounts.remove(trackerId);
        }
    }

    public void init2() {
        defaultTracker = MatchRequestBuilder.buildDefaultConfig();
    }

    public void broadcastEvent(String key, String data) {
        // The default tracker gets the event first. Iterating ConcurrentHashMap values tolerates
        // puts and removes on other threads during the loop.
        if (null != defaultTracker) {
            defaultTracker.dispatchError(key, data);
        }
        if (trackers != null) {
            for (JsBridgeCallback tracker : trackers.values()) {
                if (null != tracker) {
                    tracker.dispatchError(key, data);
                }
            }
        }
    }

    public void removeTracker(int matchId) {
        if (trackers != null) {
            trackers.remove(matchId);
        }
    }

}
