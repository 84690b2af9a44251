/*
 * Groups an int game value, an ordered list of TennisMatchPointBean records and a
 * TennisMatchEventBeanScore object; the fields are public, so callers can read them directly as
 * well as through the accessors.
 */
package com.fennevo.mobile.baselib.api.data;

import java.util.List;

public class TennisMatchEventBean {

    public int game;
    public List<TennisMatchPointBean> points;
    public TennisMatchEventBeanScore score;

    public int getGame() {
        return game;
    }

    public List<TennisMatchPointBean> getPoints() {
        return points;
    }

    public TennisMatchEventBeanScore getScore() {
        return score;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public void setPoints(List<TennisMatchPointBean> points) {
        this.points = points;
    }

    public void setScore(TennisMatchEventBeanScore score) {
        this.score = score;
    }
}
