/*
 * Models one match row decoded by Gson from JSON and exposes its row kind to list code through
 * ItemTyped.getItemType. @SerializedName decouples several Java names from their keys: sportId
 * fills matchType, and tournamentId and tournamentName fill leagueId and leagueName. The score and
 * bo getters pass the stored strings through StringDefaults.orZero, while toString prints the raw
 * fields, so a log line can differ from what the getters return.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.StringDefaults;

import java.util.List;

/*
    比赛Item
 */
public class MatchItem implements ItemTyped {
    /**
     * These itemType values are 0, 1 and 2. An itemType key absent from the JSON leaves the int
     * default 0, which equals ITEM_DEFAULT.
     */
    public static final int ITEM_DEFAULT = 0;//分类
    public static final int ITEM_FINISH = 1; //结束
    public static final int ITEM_STATE = 2; //进行中

    @SerializedName("itemType")
    private int itemType;
    /**
     * The JSON key sportId lands here. Renaming the field or getMatchType is harmless, but
     * changing the annotation string stops the value decoding and leaves it at 0.
     */
    @SerializedName("sportId")
    private int matchType;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Held as a long, while matchTimeStr holds a separately supplied string; nothing in this class
     * converts one into the other.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("bo")
    private String bo;
    @SerializedName("status")
    private int status;
    /**
     * Declared as an int, so a non-numeric statusCode in the JSON makes Gson throw during parsing
     * instead of storing text.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("awayScore")
    private String awayScore;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;
    @SerializedName("awayBattleScore")
    private String awayBattleScore;
    @SerializedName("hostId")
    private String hostId;
    @SerializedName("awayId")
    private String awayId;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayLogo")
    private String awayLogo;
    /**
     * Stored as leagueId and leagueName but read from the tournament keys, unlike tournamentLogo,
     * which keeps its key's name.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;
    @SerializedName("winner")
    private int winner;
    @SerializedName("lmtMode")
    private int lmtMode;
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("hasAnchor")
    private int hasAnchor;
    /**
     * These flags are ints rather than booleans, so any integer the server sends is kept; nothing
     * here limits them to 0 or 1.
     */
    @SerializedName("hasFollow")
    private int hasFollow;
    /**
     * The two gold leads are independent ints per side, and no getter derives one from the other.
     */
    @SerializedName("awayGoldLead")
    private int awayGoldLead;
    @SerializedName("hostGoldLead")
    private int hostGoldLead;
    @SerializedName("matchStatusStr")
    private String matchStatusStr;
    /**
     * Gson leaves these lists null when their keys are missing, so callers can receive null as
     * well as an empty list.
     */
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    /**
     * These fields have no annotation, so Gson matches them against keys spelled exactly
     * headImgUrl and anchorId.
     */
    private String headImgUrl;
    private String anchorId;
    @SerializedName("matchTimeStr")
    private String matchTimeStr;
    @SerializedName("itemState")
    private String itemState;
    /**
     * Gson builds the object through the implicit no-arg constructor, so these initializers
     * (false, 0, 0) survive when their keys are absent.
     */
    @SerializedName("isScorePush")
    public boolean isScorePush = false; //是否有信息更新
    @SerializedName("teamChange")
    public int teamChange = 0;
    @SerializedName("hot")
    public int hot = 0; //0：普通，1：热门
    public String getAnchorId() {
        return anchorId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this item. The matching
     * setter likewise keeps the caller's list rather than a copy.
     */
    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    /**
     * Unlike the id, name and logo getters, the score-like strings go through
     * StringDefaults.orZero instead of being returned raw.
     */
    public String getAwayBattleScore() {
        return StringDefaults.orZero(awayBattleScore);
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public String getAwayId() {
        return awayId;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        return StringDefaults.orZero(awayScore);
    }

    /**
     * bo also goes through orZero on read. setBo stores its argument as given, so the wrapping
     * happens only in the getter.
     */
    public String getBo() {
        return StringDefaults.orZero(bo);
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getHostBattleScore() {
        return StringDefaults.orZero(hostBattleScore);
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return StringDefaults.orZero(hostScore);
    }

    public String getItemState() {
        return itemState;
    }

    /**
     * Required by ItemTyped. The value comes straight from the itemType key and is never derived
     * from status in this class.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public int getWinner() {
        return winner;
    }

    /**
     * Setters assign without checks, so null, empty or duplicate values are stored exactly as
     * passed.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public void setAwayGoldLead(int awayGoldLead) {
        this.awayGoldLead = awayGoldLead;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setHostGoldLead(int hostGoldLead) {
        this.hostGoldLead = hostGoldLead;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
    }

    /**
     * Takes a long to match the field. matchTimeStr is not updated alongside it.
     */
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * statusCode is an int here, whereas the parcelled MatchDataItem keeps its statusCode as a
     * String, so copying between the two needs a conversion.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    /**
     * Covers only a subset of fields. tournamentLogo, matchStatusStr, matchTimeStr, itemState, the
     * gold leads, headImgUrl, anchorId, isScorePush, teamChange and hot are left out, and bo and
     * the scores print raw, possibly as null.
     */
    @Override
    public String toString() {
        return "MatchItem{" +
                "itemType=" + itemType +
                ", matchType=" + matchType +
                ", matchId='" + matchId + '\'' +
                ", matchTime=" + matchTime +
                ", bo=" + bo +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", timePlayed=" + timePlayed +
                ", hostScore=" + hostScore +
                ", awayScore=" + awayScore +
                ", hostBattleScore=" + hostBattleScore +
                ", awayBattleScore=" + awayBattleScore +
                ", hostId='" + hostId + '\'' +
                ", awayId='" + awayId + '\'' +
                ", hostName='" + hostName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", hostLogo='" + hostLogo + '\'' +
                ", awayLogo='" + awayLogo + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", winner=" + winner +
                ", lmtMode=" + lmtMode +
                ", hasLive=" + hasLive +
                ", hasAnchor=" + hasAnchor +
                ", hasFollow=" + hasFollow +
                ", hostAchieveList=" + hostAchieveList +
                ", awayAchieveList=" + awayAchieveList +
                '}';
    }
}
