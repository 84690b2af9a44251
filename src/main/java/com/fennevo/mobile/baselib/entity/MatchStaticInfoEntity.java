package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity {
    /**
     * Boxed so it can be null before the first insert. With autoGenerate, a null id gets a new
     * value from SQLite, while the DAO's REPLACE insert overwrites any row whose id is already
     * set.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id;
    /**
     * No unique index is declared on matchId, so more than one row may carry the same matchId, and
     * the DAO's matchId lookups return lists.
     */
    @ColumnInfo(name = "matchId") // 比赛ID（mid）
    public int matchId;
    @ColumnInfo(name = "countryId")
    public int countryId;
    @ColumnInfo(name = "enLeagueName")
    public String enLeagueName = "";
    @ColumnInfo(name = "leagueName")
    public String leagueName = "";
    @ColumnInfo(name = "tcLeagueName")
    public String tcLeagueName = "";
    @ColumnInfo(name = "leagueLevelColor")
    public String leagueLevelColor = "";
    /**
     * This is the only String field without an empty-string default, so it stays null unless a
     * constructor or setter assigns it.
     */
    @ColumnInfo(name = "leagueLogo")
    public String leagueLogo;
    /**
     * Starts at -1 while the other ints start at 0, so a row made with the no-arg constructor and
     * never given a level keeps -1.
     */
    @ColumnInfo(name = "level")
    public int level = -1;  //联赛等级
    /**
     * Defaults to 0, so rows never given a season all match findStaticInfoBySeasonId(0).
     */
    @ColumnInfo(name = "seasonId")//赛季id
    public int seasonId = 0;
    @ColumnInfo(name = "groupId")
    public int groupId = 0;
    @ColumnInfo(name = "tennisType")
    public int tennisType = 0;
    @ColumnInfo(name = "fontColor")
    public String fontColor = "";  //颜色
    @ColumnInfo(name = "enHostTeamName")
    public String enHostTeamName = "";  //主队英文名
    @ColumnInfo(name = "tcHostTeamName")
    public String tcHostTeamName = "";  //主队繁体名
    @ColumnInfo(name = "hostTeamLogo")
    public String hostTeamLogo = ""; //主队logo
    @ColumnInfo(name = "enGuestTeamName")
    public String enGuestTeamName = ""; //客队英文名
    @ColumnInfo(name = "tcGuestTeamName")
    public String tcGuestTeamName = ""; //客队繁体名
    @ColumnInfo(name = "guestTeamLogo")
    public String guestTeamLogo = "";  //客队logo
    @ColumnInfo(name = "hostTeamRank")
    public String hostTeamRank = "";
    @ColumnInfo(name = "guestTeamRank")
    public String guestTeamRank = "";
    /**
     * aniUrl and anchorImg are set only by the full constructor or their setters. The shorter
     * constructor leaves both as empty strings.
     */
    @ColumnInfo(name = "aniUrl")
    public String aniUrl = "";//动画链接
    @ColumnInfo(name = "anchorImg")
    public String anchorImg = ""; //主播图片
    /**
     * Has no initializer, so it is 0 unless set.
     */
    @ColumnInfo(name = "hasHot")
    public int hasHot;// 是否有热门赛事

    public MatchStaticInfoEntity() {
    }

    /**
     * Builds a row for insertion without id, aniUrl or anchorImg. id stays null so insert assigns
     * a new one, and the two media fields keep their empty-string defaults. Parameters don't
     * follow field order: hasHot comes right after fontColor and before the team names. Callers
     * must pass arguments in this exact position, since two swapped int arguments compile without
     * error.
     */
    @Ignore
    public MatchStaticInfoEntity(int matchId, int countryId,
                                 String enLeagueName, String leagueName, String tcLeagueName, String leagueLevelColor,
                                 String leagueLogo, int level, int seasonId, int groupId,
                                 int tennisType, String fontColor, int hasHot,
                                 String enHostTeamName, String tcHostTeamName, String hostTeamLogo,
                                 String enGuestTeamName, String tcGuestTeamName, String guestTeamLogo,
                                 String hostTeamRank, String guestTeamRank) {
        // Arguments overwrite the field defaults as given, so a null String passed here replaces
        // the empty-string default with null.
        this.matchId = matchId;
        this.countryId = countryId;
        this.enLeagueName = enLeagueName;
        this.leagueName = leagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.leagueLogo = leagueLogo;
        this.level = level;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.tennisType = tennisType;
        this.fontColor = fontColor;
        this.hasHot = hasHot;
        this.enHostTeamName = enHostTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.enGuestTeamName = enGuestTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
    }

    /**
     * Full form that also sets id, aniUrl and anchorImg. Passing a non-null id makes the DAO's
     * REPLACE insert overwrite the row stored under that id instead of adding one. Parameter order
     * matches the shorter constructor, with id in front and aniUrl and anchorImg at the end.
     */
    @Ignore
    public MatchStaticInfoEntity(Long id, int matchId, int countryId,
                                 String enLeagueName, String leagueName, String tcLeagueName, String leagueLevelColor,
                                 String leagueLogo, int level, int seasonId, int groupId,
                                 int tennisType, String fontColor, int hasHot,
                                 String enHostTeamName, String tcHostTeamName, String hostTeamLogo,
                                 String enGuestTeamName, String tcGuestTeamName, String guestTeamLogo,
                                 String hostTeamRank, String guestTeamRank, String aniUrl, String anchorImg) {
        this.id = id;
        this.matchId = matchId;
        this.countryId = countryId;
        this.enLeagueName = enLeagueName;
        this.leagueName = leagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.leagueLogo = leagueLogo;
        this.level = level;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.tennisType = tennisType;
        this.fontColor = fontColor;
        this.hasHot = hasHot;
        this.enHostTeamName = enHostTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.enGuestTeamName = enGuestTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
        this.aniUrl = aniUrl;
        this.anchorImg = anchorImg;
    }

    /**
     * Accessors return the fields directly, with no copying and no mapping of null to empty.
     */
    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAniUrl() {
        return aniUrl;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public int getHasHot() {
        return hasHot;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public Long getId() {
        return id;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLevel() {
        return level;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public int getTennisType() {
        return tennisType;
    }

    /**
     * Setters assign without checks, so a null String or any int value is stored as given.
     */
    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setAniUrl(String aniUrl) {
        this.aniUrl = aniUrl;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public void setTcLeagueName(String tcLeagueName) {
        this.tcLeagueName = tcLeagueName;
    }

    public void setTennisType(int tennisType) {
        this.tennisType = tennisType;
    }
}
