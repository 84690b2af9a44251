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

    public String getHostLostScoreTotal() {
        return hostLostScoreTotal;
    }

    public String getGuestScoreTotal() {
        return guestScoreTotal;
    }

    public String getGuestLostScoreTotal() {
        return guestLostScoreTotal;
    }

    public List<GoalInfo> getGoalStatRateVOS() {
        return goalStatRateVOS;
    }

}
