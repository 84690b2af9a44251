package com.fennevo.mobile.common.api.bean;

import java.util.List;

/**
 * 比分页各球种的联赛 tab
 */
public class MatchTabBean {

    private List<ScoreLeagueTabBean> football;
    private List<ScoreLeagueTabBean> basketball;
    private List<ScoreLeagueTabBean> esport;
    private List<ScoreLeagueTabBean> other;

    public List<ScoreLeagueTabBean> getFootball() {
        return football;
    }

    public List<ScoreLeagueTabBean> getBasketball() {
        return basketball;
    }

    public List<ScoreLeagueTabBean> getEsport() {
        return esport;
    }

    public List<ScoreLeagueTabBean> getOther() {
        return other;
    }

    public void setFootball(List<ScoreLeagueTabBean> football) {
        this.football = football;
    }

    public void setBasketball(List<ScoreLeagueTabBean> basketball) {
        this.basketball = basketball;
    }

    public void setEsport(List<ScoreLeagueTabBean> esport) {
        this.esport = esport;
    }

    public void setOther(List<ScoreLeagueTabBean> other) {
        this.other = other;
    }
}
