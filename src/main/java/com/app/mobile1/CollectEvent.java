package com.app.mobile1;

/**
 * Posted on "KEY_MatchCollectEvent" when a match is followed (focus 1) or unfollowed (focus 0).
 */
public class CollectEvent {
    private final int matchId;
    private final int focus;
    private final int sportType;

    public CollectEvent(int matchId, int focus, int sportType) {
        this.matchId = matchId;
        this.focus = focus;
        this.sportType = sportType;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getFocus() {
        return focus;
    }

    public int getSportType() {
        return sportType;
    }
}
