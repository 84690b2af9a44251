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

    public static class ListDTO {
        private List<StatDTO> stat;

        public List<StatDTO> getStat() {
            return stat;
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

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getWinNum() {
                return winNum;
            }

            public int getDrawNum() {
                return drawNum;
            }

            public int getLoseNum() {
                return loseNum;
            }

            public int getGoals() {
                return goals;
            }

            public int getLoseGoals() {
                return loseGoals;
            }

            public int getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public int getScore() {
                return score;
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
