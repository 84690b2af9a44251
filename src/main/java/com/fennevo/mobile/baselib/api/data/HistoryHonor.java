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

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
