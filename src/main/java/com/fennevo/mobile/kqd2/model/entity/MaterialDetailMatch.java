package com.fennevo.mobile.kqd2.model.entity;

public class MaterialDetailMatch {
    private String matchTime;
    private String sportId;
    private String matchId;
    private String jcRound;
    private String leagueName;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamName;
    private String guestTeamName;
    private String matchStatus;
    private String guestTeamScore;
    private String hostTeamScore;
    private String matchStatusDesc;
    private MaterialDetailOdd matchOds;
    private MaterialDetailAuthorOdd authorOds;

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportId() {
        return sportId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueName() {
        return leagueName;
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

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public MaterialDetailOdd getMatchOds() {
        return matchOds;
    }

    public MaterialDetailAuthorOdd getAuthorOds() {
        return authorOds;
    }
}
