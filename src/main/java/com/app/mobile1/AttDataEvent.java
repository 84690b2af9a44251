package com.app.mobile1;

import java.util.List;

/**
 * Posted on "KEY_MatchAttDatas" with the ids of the matches the user follows in one sport.
 */
public class AttDataEvent {
    public final int sportType;
    public final List<Integer> matchIds;

    public AttDataEvent(int sportType, List<Integer> matchIds) {
        this.sportType = sportType;
        this.matchIds = matchIds;
    }
}
