package com.fennevo.mobile.baselib.api.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 一场比赛的对阵双方信息，也是历史交锋、近期战绩列表的一项。
 */
public class MatchTeamInfo implements Serializable {
    private String matchId;
    private String leagueId;
    private String seasonId;
    private String leagueName;
    private String matchTime;
    private double asiaRate;
    private String hostTeamId;
    private String hostTeamName;
    private String hostTeamLogo;
    private String hostTeamScore;
    private String hostTeamHalfScore;
    private String hostTeamNormalScore;
    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamLogo;
    private String guestTeamScore;
    private String guestTeamHalfScore;
    private String guestTeamNormalScore;
    private String hostCornerStr;
    private String guestCornerStr;
    private String corners;
    private String timeInterval;
    private boolean overTime;
    private String asiaResult;//亚盘结果
    private String dxResult;//大小球结果
    private RateDetailBean rateDetail;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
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

    public double getAsiaRate() {
        return asiaRate;
    }

    public void setAsiaRate(double asiaRate) {
        this.asiaRate = asiaRate;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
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

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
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

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getHostCornerStr() {
        return hostCornerStr;
    }

    public String getGuestCornerStr() {
        return guestCornerStr;
    }

    public String getCorners() {
        return corners;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getDxResult() {
        return dxResult;
    }

    public RateDetailBean getRateDetail() {
        return rateDetail;
    }

    public String getHostTeamNameLen4() {
        return len4(hostTeamName);
    }

    public String getGuestTeamNameLen4() {
        return len4(guestTeamName);
    }

    /**
     * 队名最多显示 4 个字，null 显示为 ""。
     */
    private static String len4(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > 4 ? name.substring(0, 4) : name;
    }

    /**
     * 赔率详情，键为赔率类型：1 亚盘，3 大小球。
     */
    public static class RateDetailBean implements Serializable {
        @SerializedName("1")
        private WfBean _$1;
        @SerializedName("3")
        private WfBean _$3;

        public WfBean get_$1() {
            return _$1;
        }

        public WfBean get_$3() {
            return _$3;
        }
    }

    public static class WfBean implements Serializable {
        private int typeId;
        private String ovalueNum;
        private String ovalue0Num;
        private String ovalue0Slash;

        public int getTypeId() {
            return typeId;
        }

        public String getOvalueNum() {
            return ovalueNum;
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public String getOvalue0Num() {
            return ovalue0Num;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }
    }
}
