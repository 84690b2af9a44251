package com.fennevo.mobile.kqd1.ui.profile.data;

import com.app.mobile1.ItemTyped;

public class ClubSeasonAgendaBean implements ItemTyped {
    private int itemType;
    private long matchTime;
    private String zhDayName;
    private String leagueName;
    private String round;
    private int status;
    private String hostTeamScore;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamName;
    private String guestTeamName;

    public int getItemType() {
        return itemType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getZhDayName() {
        return zhDayName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getRound() {
        return round;
    }

    public int getStatus() {
        return status;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }
}
