package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class BaseGoalInfo {
    private String hostScoreTotal;
    private String hostLostScoreTotal;
    private String guestScoreTotal;
    private String guestLostScoreTotal;
    private List<GoalInfo> goalStatRateVOS;

    public String getHostScoreTotal() {
        return hostScoreTotal;
    }

    public void setHostScoreTotal(String hostScoreTotal) {
        this.hostScoreTotal = hostScoreTotal;
    }

    public String getHostLostScoreTotal() {
        return hostLostScoreTotal;
    }

    public void setHostLostScoreTotal(String hostLostScoreTotal) {
        this.hostLostScoreTotal = hostLostScoreTotal;
    }

    public String getGuestScoreTotal() {
        return guestScoreTotal;
    }

    public void setGuestScoreTotal(String guestScoreTotal) {
        this.guestScoreTotal = guestScoreTotal;
    }

    public String getGuestLostScoreTotal() {
        return guestLostScoreTotal;
    }

    public void setGuestLostScoreTotal(String guestLostScoreTotal) {
        this.guestLostScoreTotal = guestLostScoreTotal;
    }

    public List<GoalInfo> getGoalStatRateVOS() {
        return goalStatRateVOS;
    }

    public void setGoalStatRateVOS(List<GoalInfo> goalStatRateVOS) {
        this.goalStatRateVOS = goalStatRateVOS;
    }
}
