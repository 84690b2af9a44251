package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest event of each match, keyed by match id, for the list rows to show.
 */
public class MatchEventManager {
    public static volatile MatchEventManager instance;
    public final ConcurrentHashMap<Integer, MatchEventBean> events = new ConcurrentHashMap<>();

    public static MatchEventManager getInstance() {
        if (instance == null) {
            synchronized (MatchEventManager.class) {
                if (instance == null) {
                    instance = new MatchEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null event is not kept.
     */
    public void save(MatchEventBean event) {
        if (event != null) {
            events.put(event.matchId, event);
        }
    }

    public MatchEventBean getMatchEvent(int matchId) {
        return events.get(matchId);
    }
}
