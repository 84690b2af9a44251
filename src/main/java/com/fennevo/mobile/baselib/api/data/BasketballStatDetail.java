package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 一支球队的篮球技术统计：全队合计和每名球员的数据。
 */
public class BasketballStatDetail {
    private int point;
    private int rebound;
    private int assist;
    private int fieldGoalMade;
    private int fieldGoalAttempted;
    private int threePointMade;
    private int threePointAttempted;
    private int freeThrowMade;
    private int freeThrowAttempted;
    private int steal;
    private int block;
    private int foul;
    private int turnover;
    private List<PlayerStatsBean> playerStats;

    public int getPoint() {
        return point;
    }

    public int getRebound() {
        return rebound;
    }

    public int getAssist() {
        return assist;
    }

    public int getFieldGoalMade() {
        return fieldGoalMade;
    }

    public int getFieldGoalAttempted() {
        return fieldGoalAttempted;
    }

    public int getThreePointMade() {
        return threePointMade;
    }

    public int getThreePointAttempted() {
        return threePointAttempted;
    }

    public int getFreeThrowMade() {
        return freeThrowMade;
    }

    public int getFreeThrowAttempted() {
        return freeThrowAttempted;
    }

    public int getSteal() {
        return steal;
    }

    public int getBlock() {
        return block;
    }

    public int getFoul() {
        return foul;
    }

    public int getTurnover() {
        return turnover;
    }

    public List<PlayerStatsBean> getPlayerStats() {
        return playerStats;
    }

    public static class PlayerStatsBean {
        private int playerId;
        private int teamId;
        private String name;
        private String shirtNumber;
        private int playTime;//上场时间
        private int point;
        private int rebound;
        private int assist;
        private int fieldGoalMade;
        private int fieldGoalAttempted;
        private int threePointMade;
        private int threePointAttempted;
        private int freeThrowMade;
        private int freeThrowAttempted;
        private int steal;
        private int block;
        private int foul;
        private int turnover;

        public int getPlayerId() {
            return playerId;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShirtNumber() {
            return shirtNumber;
        }

        public void setShirtNumber(String shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getRebound() {
            return rebound;
        }

        public void setRebound(int rebound) {
            this.rebound = rebound;
        }

        public int getAssist() {
            return assist;
        }

        public void setAssist(int assist) {
            this.assist = assist;
        }

        public int getFieldGoalMade() {
            return fieldGoalMade;
        }

        public void setFieldGoalMade(int fieldGoalMade) {
            this.fieldGoalMade = fieldGoalMade;
        }

        public int getFieldGoalAttempted() {
            return fieldGoalAttempted;
        }

        public void setFieldGoalAttempted(int fieldGoalAttempted) {
            this.fieldGoalAttempted = fieldGoalAttempted;
        }

        public int getThreePointMade() {
            return threePointMade;
        }

        public void setThreePointMade(int threePointMade) {
            this.threePointMade = threePointMade;
        }

        public int getThreePointAttempted() {
            return threePointAttempted;
        }

        public void setThreePointAttempted(int threePointAttempted) {
            this.threePointAttempted = threePointAttempted;
        }

        public int getFreeThrowMade() {
            return freeThrowMade;
        }

        public void setFreeThrowMade(int freeThrowMade) {
            this.freeThrowMade = freeThrowMade;
        }

        public int getFreeThrowAttempted() {
            return freeThrowAttempted;
        }

        public void setFreeThrowAttempted(int freeThrowAttempted) {
            this.freeThrowAttempted = freeThrowAttempted;
        }

        public int getSteal() {
            return steal;
        }

        public void setSteal(int steal) {
            this.steal = steal;
        }

        public int getBlock() {
            return block;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public int getFoul() {
            return foul;
        }

        public void setFoul(int foul) {
            this.foul = foul;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }
    }
}
