package com.fennevo.mobile.kqd3.model.cs;

import java.util.List;

public class CsOutsHalf {
    private List<CsOutsRound> rounds;
    private int half;
    private int hostCamp;
    private int awayCamp;
    private String hostHalfScore;
    private String awayHalfScore;

    public List<CsOutsRound> getRounds() {
        return rounds;
    }

    public int getHalf() {
        return half;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setRounds(List<CsOutsRound> rounds) {
        this.rounds = rounds;
    }
}
