package com.app.mobile1;

/**
 * Resource ids by type, each taken from R so that it stays a compile-time constant.
 */
public final class R7 {
    public static final class color {
        public static final int draw = R.color.draw;
        public static final int lose = R.color.lose;
        public static final int win = R.color.win;

        private color() {
        }
    }

    public static final class id {
        public static final int appointment = R.id.appointment;
        public static final int asiaArc = R.id.asiaArc;
        public static final int asiaPercent = R.id.asiaPercent;
        public static final int asiaResult = R.id.asiaResult;
        public static final int avgAge = R.id.avgAge;
        public static final int avgHeight = R.id.avgHeight;
        public static final int avgWeight = R.id.avgWeight;
        public static final int basketCityName = R.id.basketCityName;
        public static final int basketCoachName = R.id.basketCoachName;
        public static final int basketEstablishYear = R.id.basketEstablishYear;
        public static final int basketInfoLayout = R.id.basketInfoLayout;
        public static final int basketPlayerCount = R.id.basketPlayerCount;
        public static final int basketStadiumInfo = R.id.basketStadiumInfo;
        public static final int cityName = R.id.cityName;
        public static final int coachLayout = R.id.coachLayout;
        public static final int coachName = R.id.coachName;
        public static final int dxArc = R.id.dxArc;
        public static final int dxPercent = R.id.dxPercent;
        public static final int dxResult = R.id.dxResult;
        public static final int emptyText = R.id.emptyText;
        public static final int establishYear = R.id.establishYear;
        public static final int euroArc = R.id.euroArc;
        public static final int euroPercent = R.id.euroPercent;
        public static final int euroResult = R.id.euroResult;
        public static final int finishedCount = R.id.finishedCount;
        public static final int honorEmptyLayout = R.id.honorEmptyLayout;
        public static final int honorLayout = R.id.honorLayout;
        public static final int honorMore = R.id.honorMore;
        public static final int matchRecyclerView = R.id.matchRecyclerView;
        public static final int mostAssistsPlayer = R.id.mostAssistsPlayer;
        public static final int mostGoalsPlayer = R.id.mostGoalsPlayer;
        public static final int mostMatchesPlayer = R.id.mostMatchesPlayer;
        public static final int placeholderView = R.id.placeholderView;
        public static final int playerCount = R.id.playerCount;
        public static final int recordMore = R.id.recordMore;
        public static final int recyclerView = R.id.recyclerView;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int resultTitle = R.id.resultTitle;
        public static final int scoreLabel = R.id.scoreLabel;
        public static final int soccerInfoLayout = R.id.soccerInfoLayout;
        public static final int stadiumInfo = R.id.stadiumInfo;
        public static final int stadiumLayout = R.id.stadiumLayout;
        public static final int statsLabel = R.id.statsLabel;
        public static final int statsRecyclerView = R.id.statsRecyclerView;
        public static final int statsTitle = R.id.statsTitle;
        public static final int teamName = R.id.teamName;
        public static final int teamValue = R.id.teamValue;
        public static final int transferLayout = R.id.transferLayout;
        public static final int transferMore = R.id.transferMore;
        public static final int transferSummaryText = R.id.transferSummaryText;
        public static final int transferTitle = R.id.transferTitle;
        public static final int transferValue = R.id.transferValue;
        public static final int worldRank = R.id.worldRank;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_team_detail = R.layout.fragment_team_detail;
        public static final int header_team_detail = R.layout.header_team_detail;

        private layout() {
        }
    }

    private R7() {
    }
}
