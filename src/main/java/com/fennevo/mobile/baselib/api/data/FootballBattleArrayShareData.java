package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 阵容分享图的数据。
 */
public class FootballBattleArrayShareData {
    private String hostName;
    private String hostLogo;
    private String hostTeamScore;
    private String hostCoachName;
    private String hostFormation;
    private MatchLineupItemBean hostPos0;//主队门将
    private List<MatchLineupItemBean> hostList;
    private String guestName;
    private String guestLogo;
    private String guestTeamScore;
    private String guestCoachName;
    private String guestFormation;
    private MatchLineupItemBean guestPos0;
    private List<MatchLineupItemBean> guestList;
    private long time;
    private String refereeName;
    private String appDownloadUrl;
    private String league;
    private String round;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public MatchLineupItemBean getHostPos0() {
        return hostPos0;
    }

    public void setHostPos0(MatchLineupItemBean hostPos0) {
        this.hostPos0 = hostPos0;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public void setHostList(List<MatchLineupItemBean> hostList) {
        this.hostList = hostList;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public MatchLineupItemBean getGuestPos0() {
        return guestPos0;
    }

    public void setGuestPos0(MatchLineupItemBean guestPos0) {
        this.guestPos0 = guestPos0;
    }

    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<MatchLineupItemBean> guestList) {
        this.guestList = guestList;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
