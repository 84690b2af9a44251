package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

/**
 * 球队的一项历史荣誉：years 为逗号分隔的夺冠年份。
 */
public class HistoryHonor implements Serializable {
    private String tournamentName;
    private String tournamentLogo;
    private String years;
    private String times;

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getYears() {
        return years;
    }

    public String getTimes() {
        return times;
    }

}
