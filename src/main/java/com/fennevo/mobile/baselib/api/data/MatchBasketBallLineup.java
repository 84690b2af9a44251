/*
 * Holds one match's lineup screen data as Gson maps it from JSON: match timing, coaches, stadium,
 * both teams with their scores and formation records, referee, market values, and per-side event
 * and lineup lists. Each JSON key maps to one private field through its @SerializedName, and
 * almost every getter and setter reads or writes that field directly. The one exception is
 * getMatchTimeTimestamp, which parses the stored string into a long on each call. The lists are
 * returned as the same reference the object holds, so a caller that changes a returned list
 * changes this object's state.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.NumberUtils;

import java.util.List;

/**
 * 功能：篮球的阵容对象
 */
public class MatchBasketBallLineup {

    /**
     * id : 23119
     * matchTimeTimestamp :
     * matchTime : 1501501800000
     * hasLineup : 0
     * hostCoachId : 0
     * hostCoachName :
     * hostCoachPic :
     * stadiumId : null
     * stadiumName :
     * hostTeamId : 0
     * hostTeamName :
     * hostTeamLogo :
     * hostFormation :
     * hostTeamScore :
     * hostFormationHistoryWinNum : 0
     * hostFormationHistoryDrawNum : 0
     * hostFormationHistoryLoseNum : 0
     * guestCoachId : 0
     * guestCoachName :
     * guestCoachPic :
     * guestTeamId : 0
     * guestTeamName :
     * guestTeamLogo :
     * guestFormation :
     * guestTeamScore :
     * guestFormationHistoryWinNum : 0
     * guestFormationHistoryDrawNum : 0
     * guestFormationHistoryLoseNum : 0
     * refereeId : null
     * refereeName : null
     * hostMarketValue :
     * guestMarketValue :
     * hostEventList : []
     * guestEventList : []
     * hostTeamMatchLineupList : []
     * guestTeamMatchLineupList : []
     * playerName : null
     * winner : 0
     * sportId : 1
     */

    @SerializedName("id")
    private int id;
    /**
     * Kept as the raw JSON string, which may be empty; getMatchTimeTimestamp converts it to a long
     * on each call rather than once at parse time.
     */
    @SerializedName("matchTimeTimestamp")
    private String matchTimeTimestamp;
    /**
     * A JSON number read straight into a long; if the key is missing or null, Gson leaves it at 0.
     */
    @SerializedName("matchTime")
    private long matchTime;
    /**
     * Typed as String even though the sample payload shows 0, so callers compare it as text, not
     * as a number.
     */
    @SerializedName("hasLineup")
    private String hasLineup;
    @SerializedName("hostCoachId")
    private int hostCoachId;
    @SerializedName("hostCoachName")
    private String hostCoachName;
    @SerializedName("hostCoachPic")
    private String hostCoachPic;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: null stays null, a number
     * becomes a Double, and a string stays a String. Callers must check the runtime type before
     * they use it.
     */
    @SerializedName("stadiumId")
    private Object stadiumId;
    @SerializedName("stadiumName")
    private String stadiumName;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostFormation")
    private String hostFormation;
    /**
     * The scores are strings, so an empty value in the payload stays an empty string instead of
     * becoming 0.
     */
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    /**
     * Historical win, draw and loss counts for the host formation. Like the guest counts further
     * down, each is a primitive int that stays 0 when the key is absent.
     */
    @SerializedName("hostFormationHistoryWinNum")
    private int hostFormationHistoryWinNum;
    @SerializedName("hostFormationHistoryDrawNum")
    private int hostFormationHistoryDrawNum;
    @SerializedName("hostFormationHistoryLoseNum")
    private int hostFormationHistoryLoseNum;
    @SerializedName("guestCoachId")
    private int guestCoachId;
    @SerializedName("guestCoachName")
    private String guestCoachName;
    @SerializedName("guestCoachPic")
    private String guestCoachPic;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestFormation")
    private String guestFormation;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("guestFormationHistoryWinNum")
    private int guestFormationHistoryWinNum;
    @SerializedName("guestFormationHistoryDrawNum")
    private int guestFormationHistoryDrawNum;
    @SerializedName("guestFormationHistoryLoseNum")
    private int guestFormationHistoryLoseNum;
    /**
     * A primitive int, while the sample shows null. Gson skips JSON null for primitive fields, so
     * the value stays 0.
     */
    @SerializedName("refereeId")
    private int refereeId;
    @SerializedName("refereeName")
    private String refereeName;
    @SerializedName("hostMarketValue")
    private String hostMarketValue;
    @SerializedName("guestMarketValue")
    private String guestMarketValue;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("winner")
    private int winner;
    @SerializedName("sportId")
    private int sportId;
    /**
     * Per-side event lists. They are null when the key is absent and empty when the payload sends
     * [].
     */
    @SerializedName("hostEventList")
    private List<MatchLineupEventItem> hostEventList;
    @SerializedName("guestEventList")
    private List<MatchLineupEventItem> guestEventList;
    /**
     * Per-side lineup rows; like the event lists, these can be null or empty.
     */
    @SerializedName("hostTeamMatchLineupList")
    private List<MatchLineupItemBean> hostTeamMatchLineupList;
    @SerializedName("guestTeamMatchLineupList")
    private List<MatchLineupItemBean> guestTeamMatchLineupList;

    public int getId() {
        return id;
    }

    /**
     * Parses the stored string on every call, so the result depends on how NumberUtils.parseLong
     * handles empty or non-numeric text such as the empty sample value. The getter's long return
     * type does not match the setter's String parameter.
     */
    public long getMatchTimeTimestamp() {
        return NumberUtils.parseLong(matchTimeTimestamp);
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    /**
     * Returns the loosely typed value exactly as Gson built it; see the field for the runtime
     * types it can hold.
     */
    public Object getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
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

    public String getHostFormation() {
        return hostFormation;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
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

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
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

    public String getGuestFormation() {
        return guestFormation;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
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

    public int getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public String getHostMarketValue() {
        return hostMarketValue;
    }

    public String getGuestMarketValue() {
        return guestMarketValue;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getWinner() {
        return winner;
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * Returns the held list itself, not a copy, and it may be null, so callers must check for null
     * before iterating.
     */
    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    /**
     * Same contract as the event-list getters: the list is shared, and it is null when the JSON
     * key was absent.
     */
    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the raw string with no parsing, so a malformed value is only met later, when
     * getMatchTimeTimestamp parses it.
     */
    public void setMatchTimeTimestamp(String matchTimeTimestamp) {
        this.matchTimeTimestamp = matchTimeTimestamp;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setHasLineup(String hasLineup) {
        this.hasLineup = hasLineup;
    }

    public void setHostCoachId(int hostCoachId) {
        this.hostCoachId = hostCoachId;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostCoachPic(String hostCoachPic) {
        this.hostCoachPic = hostCoachPic;
    }

    /**
     * Accepts any object; getStadiumId returns it unchanged.
     */
    public void setStadiumId(Object stadiumId) {
        this.stadiumId = stadiumId;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setHostFormationHistoryWinNum(int hostFormationHistoryWinNum) {
        this.hostFormationHistoryWinNum = hostFormationHistoryWinNum;
    }

    public void setHostFormationHistoryDrawNum(int hostFormationHistoryDrawNum) {
        this.hostFormationHistoryDrawNum = hostFormationHistoryDrawNum;
    }

    public void setHostFormationHistoryLoseNum(int hostFormationHistoryLoseNum) {
        this.hostFormationHistoryLoseNum = hostFormationHistoryLoseNum;
    }

    public void setGuestCoachId(int guestCoachId) {
        this.guestCoachId = guestCoachId;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestCoachPic(String guestCoachPic) {
        this.guestCoachPic = guestCoachPic;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setGuestFormationHistoryWinNum(int guestFormationHistoryWinNum) {
        this.guestFormationHistoryWinNum = guestFormationHistoryWinNum;
    }

    public void setGuestFormationHistoryDrawNum(int guestFormationHistoryDrawNum) {
        this.guestFormationHistoryDrawNum = guestFormationHistoryDrawNum;
    }

    public void setGuestFormationHistoryLoseNum(int guestFormationHistoryLoseNum) {
        this.guestFormationHistoryLoseNum = guestFormationHistoryLoseNum;
    }

    /**
     * Callers that build this object by hand must pass 0 where the payload would have sent null,
     * because the field cannot hold null.
     */
    public void setRefereeId(int refereeId) {
        this.refereeId = refereeId;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setHostMarketValue(String hostMarketValue) {
        this.hostMarketValue = hostMarketValue;
    }

    public void setGuestMarketValue(String guestMarketValue) {
        this.guestMarketValue = guestMarketValue;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through the getters.
     */
    public void setHostEventList(List<MatchLineupEventItem> hostEventList) {
        this.hostEventList = hostEventList;
    }

    public void setGuestEventList(List<MatchLineupEventItem> guestEventList) {
        this.guestEventList = guestEventList;
    }

    public void setHostTeamMatchLineupList(List<MatchLineupItemBean> hostTeamMatchLineupList) {
        this.hostTeamMatchLineupList = hostTeamMatchLineupList;
    }

    /**
     * Stores the reference directly, like the other list setters; passing null makes the getter
     * return null.
     */
    public void setGuestTeamMatchLineupList(List<MatchLineupItemBean> guestTeamMatchLineupList) {
        this.guestTeamMatchLineupList = guestTeamMatchLineupList;
    }

}
