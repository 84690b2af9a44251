package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the match_list_item table: one row per match of a list. The DAO reads and
 * writes the public fields directly.
 */
@Entity(tableName = "match_list_item")
public class MatchListItemEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    @ColumnInfo(name = "leagueId")
    public int leagueId;

    @ColumnInfo(name = "sportType")
    public int sportType;

    @ColumnInfo(name = "leagueName")
    public String leagueName;

    @ColumnInfo(name = "enLeagueName")
    public String enLeagueName;

    @ColumnInfo(name = "tcLeagueName")
    public String tcLeagueName;

    @ColumnInfo(name = "leagueLogo")
    public String leagueLogo;

    @ColumnInfo(name = "matchId")
    public int matchId;

    @ColumnInfo(name = "matchTime")
    public long matchTime;

    @ColumnInfo(name = "hostTeamId")
    public int hostTeamId;

    @ColumnInfo(name = "hostTeamName")
    public String hostTeamName;

    @ColumnInfo(name = "tcHostTeamName")
    public String tcHostTeamName;

    @ColumnInfo(name = "hostTeamFullName")
    public String hostTeamFullName;

    @ColumnInfo(name = "guestTeamFullName")
    public String guestTeamFullName;

    @ColumnInfo(name = "enHostTeamName")
    public String enHostTeamName;

    @ColumnInfo(name = "guestTeamId")
    public int guestTeamId;

    @ColumnInfo(name = "guestTeamName")
    public String guestTeamName;

    @ColumnInfo(name = "tcGuestTeamName")
    public String tcGuestTeamName;

    @ColumnInfo(name = "enGuestTeamName")
    public String enGuestTeamName;

    @ColumnInfo(name = "hostTeamScore")
    public int hostTeamScore;

    @ColumnInfo(name = "guestTeamScore")
    public int guestTeamScore;

    @ColumnInfo(name = "hostHalfScore")
    public int hostHalfScore;

    @ColumnInfo(name = "guestHalfScore")
    public int guestHalfScore;

    @ColumnInfo(name = "seasonId")
    public int seasonId;

    @ColumnInfo(name = "lmtMode")
    public int lmtMode;

    @ColumnInfo(name = "hasLive")
    public int hasLive;

    @ColumnInfo(name = "hasVid")
    public int hasVid;

    @ColumnInfo(name = "status")
    public int status;

    @ColumnInfo(name = "statusCode")
    public int statusCode;

    @ColumnInfo(name = "statusLable")
    public String statusLable;

    @ColumnInfo(name = "timePlayed")
    public long timePlayed;

    @ColumnInfo(name = "leagueColor")
    public String leagueColor;

    @ColumnInfo(name = "leagueLevelColor")
    public String leagueLevelColor;

    @ColumnInfo(name = "hostTeamLogo")
    public String hostTeamLogo;

    @ColumnInfo(name = "guestTeamLogo")
    public String guestTeamLogo;

    @ColumnInfo(name = "hostTeamScoreEndTime")
    public long hostTeamScoreEndTime;

    @ColumnInfo(name = "guestTeamScoreEndTime")
    public long guestTeamScoreEndTime;

    @ColumnInfo(name = "hasTips")
    public int hasTips;

    @ColumnInfo(name = "hasNews")
    public int hasNews;

    @ColumnInfo(name = "hasAnchor")
    public int hasAnchor;

    @ColumnInfo(name = "hasHot")
    public int hasHot;

    @ColumnInfo(name = "fontColor")
    public String fontColor;

    @ColumnInfo(name = "hostCurrentDisk")
    public int hostCurrentDisk;

    @ColumnInfo(name = "guestCurrentDisk")
    public int guestCurrentDisk;

    @ColumnInfo(name = "groupId")
    public int groupId;

    @ColumnInfo(name = "gameScore")
    public String gameScore;

    @ColumnInfo(name = "hostGameScore")
    public String hostGameScore;

    @ColumnInfo(name = "guestGameScore")
    public String guestGameScore;

    @ColumnInfo(name = "hostCorner")
    public int hostCorner;

    @ColumnInfo(name = "guestCorner")
    public int guestCorner;

    @ColumnInfo(name = "side")
    public int side;

    @ColumnInfo(name = "peopleNum")
    public int peopleNum;

    @ColumnInfo(name = "round")
    public String round;

    @ColumnInfo(name = "homeTeamNormalScore")
    public int homeTeamNormalScore;

    @ColumnInfo(name = "awayTeamNormalScore")
    public int awayTeamNormalScore;

    @ColumnInfo(name = "hostTeamRank")
    public String hostTeamRank;

    @ColumnInfo(name = "guestTeamRank")
    public String guestTeamRank;

    @ColumnInfo(name = "hostTeamShow")
    public boolean hostTeamShow;

    @ColumnInfo(name = "guestTeamShow")
    public boolean guestTeamShow;

    @ColumnInfo(name = "asiaRate")
    public float asiaRate;

    @ColumnInfo(name = "focus")
    public int focus;

    @ColumnInfo(name = "level")
    public int level;

    @ColumnInfo(name = "jcRound")
    public String jcRound;

    @ColumnInfo(name = "anchorImg")
    public String anchorImg;

    @ColumnInfo(name = "anchorId")
    public String anchorId;
}
