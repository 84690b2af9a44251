package com.fennevo.mobile.kqd3.model.cs;

import java.util.List;

public class CsOutsPlayerRes {
    private List<CsOutsPlayer> players;
    private String teamId;
    private List<CsOutsPlayer> totalList;
    private String teamName;
    private BattleTotalVO battleTotalVO;

    public List<CsOutsPlayer> getPlayers() {
        return players;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<CsOutsPlayer> getTotalList() {
        return totalList;
    }

    public BattleTotalVO getBattleTotalVO() {
        return battleTotalVO;
    }

    public void setTotalList(List<CsOutsPlayer> totalList) {
        this.totalList = totalList;
    }
}
