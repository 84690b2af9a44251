package com.fennevo.mobile.kqd1.ui.home.bean;

import java.util.List;

/**
 * Labels split by type: players, league teams, cup teams and leagues.
 */
public class OutSideLableGroupBean {

    public List<IndexLableLetterBean> players;
    public List<IndexLableLetterBean> leaguTeams;
    public List<IndexLableLetterBean> cupTeams;
    public List<IndexLableLetterBean> leagues;

    public void setPlayers(List<IndexLableLetterBean> players) {
        this.players = players;
    }

    public void setLeaguTeams(List<IndexLableLetterBean> leaguTeams) {
        this.leaguTeams = leaguTeams;
    }

    public void setLeagues(List<IndexLableLetterBean> leagues) {
        this.leagues = leagues;
    }

    public void setCupTeams(List<IndexLableLetterBean> cupTeams) {
        this.cupTeams = cupTeams;
    }
}
