package com.fennevo.mobile.kqd3.model.cs;

import java.util.List;

public class CsOutsMatch {
    private boolean failed;
    private List<Integer> awayAchieveList;
    private List<CsOutsHalf> halfList;
    private int hostCamp;
    private String mapName;
    private int currentHalf;
    private int currentRound;
    private int awayCamp;
    private String hostBattleScore;
    private String awayBattleScore;
    private List<Integer> hostAchieveList;

    public CsOutsMatch() {
    }

    public CsOutsMatch(boolean failed) {
        this.failed = failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public List<CsOutsHalf> getHalfList() {
        return halfList;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public String getMapName() {
        return mapName;
    }

    public int getCurrentHalf() {
        return currentHalf;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }
}
