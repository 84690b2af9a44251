/*
 * Gson model of one recent match, plus converters that turn it into tree nodes for an expandable
 * list. getHeadTitle builds a leaf header from the tournament name and time. getMatchMainInfo
 * builds a collapsed expandable node whose children are the match's TeamBattle entries.
 * getMatchMainInfoList lazily caches a list that starts with that node and can take more items in
 * front. Ids and scores are boxed Integers, so a missing key reads as null.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ExpandableNode;
import com.app.mobile1.TreeNode2;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞近期赛事bean
 */
public class CompetetionRecentMatchBean
{

    @SerializedName("id")
    public String id;
    @SerializedName("homeTeamId")
    public Integer homeTeamId;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    @SerializedName("homeTeamScore")
    public Integer homeTeamScore;
    @SerializedName("awayTeamId")
    public Integer awayTeamId;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    @SerializedName("awayTeamScore")
    public Integer awayTeamScore;
    @SerializedName("bo")
    public Integer bo;
    @SerializedName("matchTime")
    public String matchTime;
    @SerializedName("tournamentId")
    public Integer tournamentId;
    @SerializedName("tournamentName")
    public String tournamentName;
    /**
     * A plain int, so an absent hasFollow reads as 0.
     */
    @SerializedName("hasFollow")
    public int hasFollow;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("status")
    public Integer status;

    public boolean isTitle = false;
    @SerializedName("teamBattle")
    public List<TeamBattle> teamBattle = null;

    /**
     * Built on first use by getMatchMainInfoList, and null until then.
     */
    private List<MatchMainInfo> lists;

    /**
     * This goes through the getter, so the first call creates the list with this bean's own node
     * and then puts the item in front. On a fresh bean, addListItem(x) leaves [x, own node].
     */
    public void addListItem(MatchMainInfo item)
    {
        getMatchMainInfoList().add(0, item);
    }

    /**
     * Leaf node for a section header; getChildNode returns null, so it has no children.
     */
    public static class HeadTiltle extends TreeNode2
    {
        public String matchName;
        public String matchTime;

        public HeadTiltle()
        {

        }

        @Override
        public List<TreeNode2> getChildNode()
        {
            return null;
        }
    }

    /**
     * Builds a new header on each call from the current field values; headers already built do not
     * follow later field changes.
     */
    public HeadTiltle getHeadTitle()
    {
        HeadTiltle headTiltle = new HeadTiltle();
        headTiltle.matchName = tournamentName;
        headTiltle.matchTime = matchTime;
        return headTiltle;
    }

    /**
     * Expandable row for the match summary, whose children are the TeamBattle nodes added by
     * setNodes.
     */
    public static class MatchMainInfo extends ExpandableNode
    {
        public String matchTime;
        public String homeTeamLogo;
        public String homeTeamName;
        public int homeTeamScore;
        public String awayTeamLogo;
        public String awayTeamName;
        public int awayTeamScore;
        public String matchId;
        public int hasFollow;
        /**
         * Starts as an empty list, so a node with no battles reports an empty child list rather
         * than null.
         */
        public List<TreeNode2> nodes = new ArrayList<TreeNode2>();

        public MatchMainInfo()
        {
        }

        @Override
        public List<TreeNode2> getChildNode()
        {
            return nodes;
        }


        /**
         * A null or empty list is ignored. Otherwise the battles are appended, so calling this
         * twice with the same list adds each battle twice.
         */
        public void setNodes(List<TeamBattle> teamBattles)
        {
            if (teamBattles == null || teamBattles.size() <= 0) {
                return;
            }
            nodes.addAll(teamBattles);
        }
    }

    public MatchMainInfo getMatchMainInfo()
    {
        // Each call returns a fresh node. matchId takes the bean's id, and the node starts
        // collapsed with the battles as its children.
        MatchMainInfo mainInfo = new MatchMainInfo();
        mainInfo.matchTime = matchTime;
        mainInfo.homeTeamLogo = homeTeamLogo;
        mainInfo.homeTeamName = homeTeamName;
        // The boxed scores are unboxed into ints here, and a null score becomes 0.
        mainInfo.homeTeamScore = homeTeamScore == null ? 0 : homeTeamScore;
        mainInfo.awayTeamName = awayTeamName;
        mainInfo.awayTeamLogo = awayTeamLogo;
        mainInfo.awayTeamScore = awayTeamScore == null ? 0 : awayTeamScore;
        mainInfo.matchId = id;
        mainInfo.hasFollow = hasFollow;
        mainInfo.setNodes(teamBattle);
        mainInfo.setExpanded(false);
        return mainInfo;
    }

    /**
     * The node is built once and cached, so changes to the bean's fields after the first call are
     * not shown in the cached list.
     */
    public List<MatchMainInfo> getMatchMainInfoList()
    {
        if (lists == null)
        {
            lists = new ArrayList<MatchMainInfo>();
            lists.add(getMatchMainInfo());
        }
        return lists;
    }

    /**
     * One game within the match, a leaf under MatchMainInfo with no children. Int flag fields read
     * 0 when their key is absent, and Integer fields read null.
     */
    public static class TeamBattle extends TreeNode2
    {
        @SerializedName("fiveRoundFirstWin")
        public int fiveRoundFirstWin;		//第一个赢得五回合
        @SerializedName("hostTeamId")
        public Integer hostTeamId;
        @SerializedName("periodOneFirstWin")
        public int periodOneFirstWin;		//第一局获胜方
        @SerializedName("battleId")
        public String battleId;		//对局Id
        @SerializedName("tenRoundFirstWin")
        public int tenRoundFirstWin;		//第一个赢得十回合
        @SerializedName("matchId")
        public String matchId;		//比赛Id
        @SerializedName("hostLogo")
        public String hostLogo;		//主场logo
        @SerializedName("tournamentName")
        public String tournamentName;		//赛事名称
        @SerializedName("isFirstBlood")
        public int isFirstBlood;		//是否一血
        @SerializedName("teamId")
        public Integer teamId;		//球队Id
        @SerializedName("hostName")
        public String hostName;		//主场名称
        @SerializedName("timePlayed")
        public Integer timePlayed;		//时长
        @SerializedName("isTenKills")
        public int isTenKills;		//是否十杀
        @SerializedName("periodTwoFirstWin")
        public int periodTwoFirstWin;		//第二局获胜方
        @SerializedName("awayLogo")
        public String awayLogo;		//客场logo
        @SerializedName("isFirstTower")
        public int isFirstTower;		//是否一塔
        @SerializedName("awayName")
        public String awayName;		//客场名称
        @SerializedName("isFirstDragon")
        public int isFirstDragon;		//是否一龙
        @SerializedName("matchTime")
        public Integer matchTime;		//比赛时间
        @SerializedName("isFirstNashor")
        public int isFirstNashor;		//是否一大龙
        @SerializedName("hostScore")
        public Integer hostScore;		//主场比分
        @SerializedName("isFiveKills")
        public int isFiveKills;		//是否五杀
        @SerializedName("awayScore")
        public Integer awayScore;		//客场比分
        @SerializedName("isFirstTyrant")
        public int isFirstTyrant;		//是否暴君
        @SerializedName("statKills")
        public Integer statKills;		//击杀数
        @SerializedName("isFirstRoushan")
        public int isFirstRoushan;		//是否一肉山
        @SerializedName("isFirstDominates")
        public int isFirstDominates;		//统治之神
        @SerializedName("isWinner")
        public int isWinner;

        public TeamBattle()
        {

        }

        @Override
        public List<TreeNode2> getChildNode()
        {
            return null;
        }
    }
}
