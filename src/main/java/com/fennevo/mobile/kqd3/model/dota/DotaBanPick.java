package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class DotaBanPick {
    private String teamId;
    private long timePlayed;
    private String score;
    private int camp;
    private DotaBanPick.BanPick banPick;
    private List<Integer> achieveList;

    public String getTeamId() {
        return teamId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public String getScore() {
        return score;
    }

    public int getCamp() {
        return camp;
    }

    public DotaBanPick.BanPick getBanPick() {
        return banPick;
    }

    public List<Integer> getAchieveList() {
        return achieveList;
    }

    public static class BanPick {
        private List<String> teamSmallBanList;
        private List<String> teamSmallPickList;

        public List<String> getTeamSmallBanList() {
            return teamSmallBanList;
        }

        public List<String> getTeamSmallPickList() {
            return teamSmallPickList;
        }
    }
}
