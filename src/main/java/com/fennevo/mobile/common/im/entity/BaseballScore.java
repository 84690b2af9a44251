/*
 * Baseball score type that adds nothing to TennisballScore: an empty constructor and a
 * nine-argument constructor that passes every value, in the same order, to the superclass.
 */
package com.fennevo.mobile.common.im.entity;

public class BaseballScore extends TennisballScore {
    public BaseballScore() {
    }

    public BaseballScore(int matchId, int score1, int score2, int pointChange, String ironName1, String ironName2, int gameChange, int setChange, int gameChange1) {
        super(matchId, score1, score2, pointChange, ironName1, ironName2, gameChange, setChange, gameChange1);
    }
}
