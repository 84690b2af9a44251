package com.fennevo.mobile.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 主播可预约或已预约的比赛；matchDate 由本地按比赛时间分组填写。
 */
public class MatchInfo {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("matchDate")
    private String matchDate;
    @SerializedName("status")
    private int status;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchors")
    private List<AnchorInfo2> anchors;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
