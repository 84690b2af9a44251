package com.fennevo.mobile.baselib.api.data;

import java.util.List;

public class MatchLineup {
    private long matchTimeTimestamp;
    private int hostTeamId;
    private String hostTeamName;
    private String hostTeamLogo;
    private String hostTeamScore;
    private String hostMarketValue;
    private int hostCoachId;
    private String hostCoachName;
    private String hostCoachPic;
    private String hostFormation;
    private int hostFormationHistoryWinNum;
    private int hostFormationHistoryDrawNum;
    private int hostFormationHistoryLoseNum;
    private List<MatchLineupItemBean> hostTeamMatchLineupList;
    private List<MatchLineupEventItem> hostEventList;
    private int guestTeamId;
    private String guestTeamName;
    private String guestTeamLogo;
    private String guestTeamScore;
    private String guestMarketValue;
    private int guestCoachId;
    private String guestCoachName;
    private String guestCoachPic;
    private String guestFormation;
    private int guestFormationHistoryWinNum;
    private int guestFormationHistoryDrawNum;
    private int guestFormationHistoryLoseNum;
    private List<MatchLineupItemBean> guestTeamMatchLineupList;
    private List<MatchLineupEventItem> guestEventList;
    private int refereeId;
    private String refereeName;

    public long getMatchTimeTimestamp() {
        return matchTimeTimestamp;
    }

    public int getHostTeamId() {
        return hostTeamId;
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

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getHostMarketValue() {
        return hostMarketValue;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public int getHostFormationHistoryWinNum() {
        return hostFormationHistoryWinNum;
    }

    public int getHostFormationHistoryDrawNum() {
        return hostFormationHistoryDrawNum;
    }

    public int getHostFormationHistoryLoseNum() {
        return hostFormationHistoryLoseNum;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public int getGuestTeamId() {
        return guestTeamId;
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

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getGuestMarketValue() {
        return guestMarketValue;
    }

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public int getGuestFormationHistoryWinNum() {
        return guestFormationHistoryWinNum;
    }

    public int getGuestFormationHistoryDrawNum() {
        return guestFormationHistoryDrawNum;
    }

    public int getGuestFormationHistoryLoseNum() {
        return guestFormationHistoryLoseNum;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    public int getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }
}
