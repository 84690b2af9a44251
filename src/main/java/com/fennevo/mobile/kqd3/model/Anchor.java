/*
 * Gson model of one anchor entry that ties a live room to a match. It holds the anchor's name and
 * image, the live room id and title, and the match, league and both teams as ids and names. The
 * fields are private and reached only through plain getters and setters, with no checks or
 * conversions.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:主播实体
 */

public class Anchor
{
    @SerializedName("id")
    private String id;
    /**
     * A plain int, so it stays 0 when the key is absent.
     */
    @SerializedName("sort")
    private int sort;
    /**
     * Read from the JSON key sportId, not matchType.
     */
    @SerializedName("sportId")
    private int matchType;
    /**
     * The league id and name come from the tournament keys, and ids stay strings as sent.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("homeTeamId")
    private String homeTeamId;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("awayTeamId")
    private String awayTeamId;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Kept as the raw string from the payload; nothing here parses it.
     */
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("liveRoomId")
    private String liveRoomId;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("anchorImg")
    private String anchorImg;
    /**
     * The JSON key is all lower case, and Gson matches keys by exact case, so a payload using
     * anchorName would leave this null.
     */
    @SerializedName("anchorname")
    private String anchorname;

    /**
     * The getters return the fields as parsed, so any string key missing from the payload comes
     * back null.
     */
    public String getAnchorImg()
    {
        return anchorImg;
    }

    public String getAnchorname()
    {
        return anchorname;
    }

    public String getAwayTeamId()
    {
        return awayTeamId;
    }

    public String getAwayTeamName()
    {
        return awayTeamName;
    }

    public String getHomeTeamId()
    {
        return homeTeamId;
    }

    public String getHomeTeamName()
    {
        return homeTeamName;
    }

    public String getId()
    {
        return id;
    }

    public String getLeagueId()
    {
        return leagueId;
    }

    public String getLeagueName()
    {
        return leagueName;
    }

    public String getLiveRoomId()
    {
        return liveRoomId;
    }

    public String getLiveTitle()
    {
        return liveTitle;
    }

    public String getMatchId()
    {
        return matchId;
    }

    public String getMatchTime()
    {
        return matchTime;
    }

    public int getMatchType()
    {
        return matchType;
    }

    public int getSort()
    {
        return sort;
    }

    public void setAnchorImg(String anchorImg)
    {
        this.anchorImg = anchorImg;
    }

    public void setAnchorname(String anchorname)
    {
        this.anchorname = anchorname;
    }

    public void setAwayTeamId(String awayTeamId)
    {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName)
    {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(String homeTeamId)
    {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName)
    {
        this.homeTeamName = homeTeamName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLeagueId(String leagueId)
    {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName)
    {
        this.leagueName = leagueName;
    }

    public void setLiveRoomId(String liveRoomId)
    {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveTitle(String liveTitle)
    {
        this.liveTitle = liveTitle;
    }

    public void setMatchId(String matchId)
    {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime)
    {
        this.matchTime = matchTime;
    }

    /**
     * Setter names follow the Java fields, so setMatchType writes the value that Gson reads from
     * sportId.
     */
    public void setMatchType(int matchType)
    {
        this.matchType = matchType;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }
}
