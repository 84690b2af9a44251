package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class DotaDataBattleRes {
    private List<DotaDataBattle> hostBattleList;
    private List<DotaDataBattle> totalHostBattleList;
    private List<DotaDataBattle> awayBattleList;
    private List<DotaDataBattle> totalAwayBattleList;
    private DotaDataAchieve hostTotal;
    private DotaDataAchieve awayTotal;

    public List<DotaDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<DotaDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public List<DotaDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public List<DotaDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public DotaDataAchieve getHostTotal() {
        return hostTotal;
    }

    public DotaDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public void setTotalHostBattleList(List<DotaDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public void setTotalAwayBattleList(List<DotaDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
