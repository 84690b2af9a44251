package com.app.mobile1;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the start time of each followed match, the window in which its reminder is due. Started
 * with the main screen.
 */
public class MatchReminderManager {
    public static volatile MatchReminderManager instance;
    public final ConcurrentHashMap<Integer, Long> matchTimes = new ConcurrentHashMap<>();

    public static MatchReminderManager getInstance() {
        if (instance == null) {
            synchronized (MatchReminderManager.class) {
                if (instance == null) {
                    instance = new MatchReminderManager();
                }
            }
        }
        return instance;
    }

    /**
     * A negative time (an unfollow) drops the match from the window.
     */
    public void checkRefreshWindow(int matchId, long matchTime) {
        if (matchTime < 0) {
            matchTimes.remove(matchId);
        } else {
            matchTimes.put(matchId, matchTime);
        }
    }
}
