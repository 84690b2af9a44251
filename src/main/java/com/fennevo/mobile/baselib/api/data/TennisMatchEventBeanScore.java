/*
 * Holds four int values for one tennis score entry: home and away score plus scoring and serving.
 * Each is a public field that also has an accessor, and every value is 0 until set.
 */
package com.fennevo.mobile.baselib.api.data;

public class TennisMatchEventBeanScore {

    public int awayScore;
    public int homeScore;
    public int scoring;
    public int serving;

    public int getAwayScore() {
        return awayScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getScoring() {
        return scoring;
    }

    public int getServing() {
        return serving;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setScoring(int scoring) {
        this.scoring = scoring;
    }

    public void setServing(int serving) {
        this.serving = serving;
    }
}
