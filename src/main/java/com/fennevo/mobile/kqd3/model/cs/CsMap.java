package com.fennevo.mobile.kqd3.model.cs;

public class CsMap {
    private String mapName;
    private String hostWinnerRate;
    private String hostWinnerNum;
    private String awayWinnerRate;
    private String awayWinnerNum;
    private String mapEnName;
    private int bpTeam;
    private int banPick;

    public String getMapName() {
        return mapName;
    }

    public String getHostWinnerRate() {
        return hostWinnerRate;
    }

    public String getHostWinnerNum() {
        return hostWinnerNum;
    }

    public String getAwayWinnerRate() {
        return awayWinnerRate;
    }

    public String getAwayWinnerNum() {
        return awayWinnerNum;
    }

    public String getMapEnName() {
        return mapEnName;
    }

    public int getBpTeam() {
        return bpTeam;
    }

    public int getBanPick() {
        return banPick;
    }
}
