package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class DotaDataMatchRes {
    private String winCount;
    private String failCount;
    private String matchCount;
    private String drawCount;
    private List<TournamentNmVoListDTO> tournamentNmVoList;

    public String getWinCount() {
        return winCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public List<TournamentNmVoListDTO> getTournamentNmVoList() {
        return tournamentNmVoList;
    }
}
