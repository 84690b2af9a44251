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

    public void setMatchTimeTimestamp(long matchTimeTimestamp) {
        this.matchTimeTimestamp = matchTimeTimestamp;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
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

    public void setHostMarketValue(String hostMarketValue) {
        this.hostMarketValue = hostMarketValue;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public void setHostCoachId(int hostCoachId) {
        this.hostCoachId = hostCoachId;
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

    public void setHostCoachPic(String hostCoachPic) {
        this.hostCoachPic = hostCoachPic;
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

    public void setHostFormationHistoryWinNum(int hostFormationHistoryWinNum) {
        this.hostFormationHistoryWinNum = hostFormationHistoryWinNum;
    }

    public int getHostFormationHistoryDrawNum() {
        return hostFormationHistoryDrawNum;
    }

    public void setHostFormationHistoryDrawNum(int hostFormationHistoryDrawNum) {
        this.hostFormationHistoryDrawNum = hostFormationHistoryDrawNum;
    }

    public int getHostFormationHistoryLoseNum() {
        return hostFormationHistoryLoseNum;
    }

    public void setHostFormationHistoryLoseNum(int hostFormationHistoryLoseNum) {
        this.hostFormationHistoryLoseNum = hostFormationHistoryLoseNum;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public void setHostTeamMatchLineupList(List<MatchLineupItemBean> hostTeamMatchLineupList) {
        this.hostTeamMatchLineupList = hostTeamMatchLineupList;
    }

    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public void setHostEventList(List<MatchLineupEventItem> hostEventList) {
        this.hostEventList = hostEventList;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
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

    public void setGuestMarketValue(String guestMarketValue) {
        this.guestMarketValue = guestMarketValue;
    }

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public void setGuestCoachId(int guestCoachId) {
        this.guestCoachId = guestCoachId;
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

    public void setGuestCoachPic(String guestCoachPic) {
        this.guestCoachPic = guestCoachPic;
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

    public void setGuestFormationHistoryWinNum(int guestFormationHistoryWinNum) {
        this.guestFormationHistoryWinNum = guestFormationHistoryWinNum;
    }

    public int getGuestFormationHistoryDrawNum() {
        return guestFormationHistoryDrawNum;
    }

    public void setGuestFormationHistoryDrawNum(int guestFormationHistoryDrawNum) {
        this.guestFormationHistoryDrawNum = guestFormationHistoryDrawNum;
    }

    public int getGuestFormationHistoryLoseNum() {
        return guestFormationHistoryLoseNum;
    }

    public void setGuestFormationHistoryLoseNum(int guestFormationHistoryLoseNum) {
        this.guestFormationHistoryLoseNum = guestFormationHistoryLoseNum;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public void setGuestTeamMatchLineupList(List<MatchLineupItemBean> guestTeamMatchLineupList) {
        this.guestTeamMatchLineupList = guestTeamMatchLineupList;
    }

    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    public void setGuestEventList(List<MatchLineupEventItem> guestEventList) {
        this.guestEventList = guestEventList;
    }

    public int getRefereeId() {
        return refereeId;
    }

    public void setRefereeId(int refereeId) {
        this.refereeId = refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }
}
