package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class CsDataBattleRes {
    private List<CsDataBattle> hostBattleList;
    private List<CsDataBattle> totalHostBattleList;
    private List<CsDataBattle> totalAwayBattleList;
    private CsDataAchieve hostTotal;
    private List<CsDataBattle> awayBattleList;
    private CsDataAchieve awayTotal;

    public List<CsDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<CsDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public List<CsDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public CsDataAchieve getHostTotal() {
        return hostTotal;
    }

    public List<CsDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public CsDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public void setTotalHostBattleList(List<CsDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public void setTotalAwayBattleList(List<CsDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
