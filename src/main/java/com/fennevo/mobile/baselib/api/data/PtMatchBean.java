/*
 * Holds one match record as Gson-mapped data: team names, logos, scores, corner counts, several
 * boolean flags and a second set of score and corner fields whose names end in Result. getPtResult
 * compares the plain set with the Result set. toString prints only the first group of fields, for
 * logging.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 头球的bean
 */
public class PtMatchBean implements Serializable {

    /**
     * aiType, sportId and matchStatus are plain ints with no values defined in this class, and
     * each reads 0 when its key is missing.
     */
    @SerializedName("aiType")
    public int aiType;
    /*头球 主队角球*/
    @SerializedName("homeTeamCorner")
    public int homeTeamCorner;
    /*头球 客队角球*/
    @SerializedName("awayTeamCorner")
    public int awayTeamCorner;
    /*头球 客队名称*/
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /*头球 客队比分*/
    @SerializedName("awayTeamScore")
    public int awayTeamScore;
    /*头球 主队名称*/
    @SerializedName("homeTeamName")
    public String homeTeamName;
    /*头球 主队比分*/
    @SerializedName("homeTeamScore")
    public int homeTeamScore;
    /*头球 亚盘赔率*/
    @SerializedName("adH")
    public Double adH;
    /**
     * Stored as a separate string beside adH; adH is a boxed Double and stays null when its key is
     * absent.
     */
    @SerializedName("adHText")
    public String adHText;
    /*头球 头球单独解析*/
    @SerializedName("analysis")
    public String analysis;
    /*头球 是否已读*/
    @SerializedName("read")
    public boolean read;

    public PtMatchBean() {
    }

    /*比分*/
    @SerializedName("adScoreP")
    public boolean adScoreP;
    /*角球*/
    @SerializedName("adCornerP")
    public boolean adCornerP;
    /*胜平负*/
    @SerializedName("adWDLoseP")
    public boolean adWDLoseP;
    /*大小*/
    @SerializedName("adTotalP")
    public boolean adTotalP;
    /*总进球*/
    @SerializedName("adTotalGoalP")
    public boolean adTotalGoalP;
    /*让球*/
    @SerializedName("adHP")
    public boolean adHP;

    /**
     * Returns true only when all four pairs are equal: home corners, away corners, home score and
     * away score, each against its Result counterpart. Example: scores 2:1 with corners 5:3,
     * checked against results 2:1 with corners 5:4, give false. Because all eight fields are
     * primitive ints, a record where none of them was filled reads all zeros and also returns
     * true.
     */
    public boolean getPtResult() {
        return awayTeamCorner == awayTeamCornerResult &&
                homeTeamCorner == homeTeamCornerResult &&
                awayTeamScore == awayTeamScoreResult &&
                homeTeamScore == homeTeamScoreResult;
    }


    /*头球结果 主队角球*/
    @SerializedName("homeTeamCornerResult")
    public int homeTeamCornerResult;
    /*头球结果 客队角球*/
    @SerializedName("awayTeamCornerResult")
    public int awayTeamCornerResult;

    /*头球结果 客队结果比分*/
    @SerializedName("awayTeamScoreResult")
    public int awayTeamScoreResult;
    /*头球结果 主队结果比分*/
    @SerializedName("homeTeamScoreResult")
    public int homeTeamScoreResult;




    @SerializedName("sportId")
    public int sportId;

    /*头球结果 主队图片*/
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    /*头球结果 客队图片*/
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    /*头球结果 比赛id*/
    @SerializedName("matchId")
    public int matchId;
    /*头球结果 比赛时间*/
    @SerializedName("matchTime")
    public String matchTime;
    /*头球结果 联赛名称*/
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("matchStatus")
    public int matchStatus;
    /**
     * times and matchTime are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("times")
    public String times;

    /**
     * Leaves out the Result fields, the boolean flags, the ids, logos and times, so a log line
     * alone cannot show why getPtResult returned false. adH and adHText appear under the labels hp
     * and hpText.
     */
    @Override
    public String toString() {
        return "PtMatchBean{" +
                "aiType=" + aiType +
                ", homeTeamCorner=" + homeTeamCorner +
                ", awayTeamCorner=" + awayTeamCorner +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", awayTeamScore=" + awayTeamScore +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", homeTeamScore=" + homeTeamScore +
                ", hp=" + adH +
                ", hpText='" + adHText + '\'' +
                ", analysis='" + analysis + '\'' +
                ", read=" + read +
                '}';
    }
}
