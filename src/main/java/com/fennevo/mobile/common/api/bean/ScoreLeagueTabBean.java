package com.fennevo.mobile.common.api.bean;

import java.util.Objects;

/**
 * 比分页的联赛 tab；tournamentId 为空表示全部，多个联赛以逗号分隔
 */
public class ScoreLeagueTabBean {

    private String sportId;
    private String cnAlias;
    private String tournamentId;

    public ScoreLeagueTabBean(String sportId, String cnAlias, String tournamentId) {
        this.sportId = sportId;
        this.cnAlias = cnAlias;
        this.tournamentId = tournamentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoreLeagueTabBean)) {
            return false;
        }
        ScoreLeagueTabBean that = (ScoreLeagueTabBean) o;
        return Objects.equals(sportId, that.sportId) && Objects.equals(cnAlias, that.cnAlias)
                && Objects.equals(tournamentId, that.tournamentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sportId, cnAlias, tournamentId);
    }

    public String getSportId() {
        return sportId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getTournamentId() {
        return tournamentId;
    }
}
