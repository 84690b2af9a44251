package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 足球联赛排名。
 */
public class FootBallRankBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        private List<StatDTO> stat;

        public List<StatDTO> getStat() {
            return stat;
        }

        public void setStat(List<StatDTO> stat) {
            this.stat = stat;
        }

        public static class StatDTO {
            private int rank;
            private int teamId;
            private String teamName;
            private String teamLogo;
            private int totalNum;
            private int winNum;
            private int drawNum;
            private int loseNum;
            private int goals;
            private int loseGoals;
            private int goalDiffTotal;
            private int score;
            private String bgColor;//本地按单双行设置

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWinNum() {
                return winNum;
            }

            public void setWinNum(int winNum) {
                this.winNum = winNum;
            }

            public int getDrawNum() {
                return drawNum;
            }

            public void setDrawNum(int drawNum) {
                this.drawNum = drawNum;
            }

            public int getLoseNum() {
                return loseNum;
            }

            public void setLoseNum(int loseNum) {
                this.loseNum = loseNum;
            }

            public int getGoals() {
                return goals;
            }

            public void setGoals(int goals) {
                this.goals = goals;
            }

            public int getLoseGoals() {
                return loseGoals;
            }

            public void setLoseGoals(int loseGoals) {
                this.loseGoals = loseGoals;
            }

            public int getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public void setGoalDiffTotal(int goalDiffTotal) {
                this.goalDiffTotal = goalDiffTotal;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }
        }
    }
}
