/*
 * One row of a tournament's match list, either a match with teams, scores and status or a row
 * holding only time and stage name, told apart by itemType through MultiTypeItem. The no-arg
 * constructor keeps ITEM_DEFAULT for full match rows; the three-argument one takes any kind, such
 * as ITEM_TITLE.
 */
package com.fennevo.mobile.kqd3.model;

import com.app.mobile1.MultiTypeItem;

public class TournamentMatchListBean implements MultiTypeItem {

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_DEFAULT = 0;

    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public String isVisible;
    public int lmtMode;
    public String matchTime;
    public String stageId;
    public String stageName;
    public int sportId;
    public int status;
    public String statusCode;
    public String tournamentId;
    public String tournamentLogo;
    public String tournamentName;
    public String winner;

    /**
     * The initializer runs before any constructor body, so the no-arg constructor yields 0.
     */
    public int itemType = ITEM_DEFAULT;



    public  TournamentMatchListBean(){}

    public TournamentMatchListBean(String matchTime, String stageName, int itemType) {
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
