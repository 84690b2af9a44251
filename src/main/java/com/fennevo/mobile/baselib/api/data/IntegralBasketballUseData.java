package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球积分榜页面的数据：说明（季后赛区）和列表的每一行。
 */
public class IntegralBasketballUseData {
    private List<Promotion> desc;
    private List<IntegralBean> integralList;

    public List<Promotion> getDesc() {
        return desc;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }

    /**
     * 每个分组：有组名时一行标题（类型 1），再是表头（类型 2）和各队（类型 3）。index 为榜单类型，1 为总榜。
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreBasketballData> list, int index) {
        List<IntegralBean> rows = new ArrayList<>();
        for (ScoreBasketballData group : list) {
            rows.addAll(buildRows(group.getGroupName(), group.getStatList(), group.getPromotionsList(), index));
        }
        return rows;
    }

    /**
     * 单双行交替使用两种底色（bgColor 为空或 "#fbfbfb"）；rankColor 为球队所在季后赛区的颜色。
     */
    static List<IntegralBean> buildRows(String groupName, List<ScoreDataBean> stats, List<Promotion> promotions, int tabType) {
        List<IntegralBean> rows = new ArrayList<>();
        if (groupName != null && !groupName.isEmpty()) {
            IntegralBean title = new IntegralBean(1, tabType);
            title.title = groupName;
            rows.add(title);
        }
        IntegralBean header = new IntegralBean(2, tabType);
        header.rank = "排名";
        header.teamName = "球队";
        header.math = "胜/负";
        header.wRateString = "胜率";
        header.gameBehind = "胜差";
        header.recentTen = "近10场";
        header.winType = "连胜/负";
        rows.add(header);
        if (stats == null) {
            return rows;
        }
        for (int i = 0; i < stats.size(); i++) {
            ScoreDataBean stat = stats.get(i);
            IntegralBean row = new IntegralBean(3, tabType);
            row.rank = String.valueOf(stat.getRank());
            row.teamId = String.valueOf(stat.getTeamId());
            row.teamName = stat.getTeamName();
            row.teamLogo = stat.getTeamLogo();
            row.math = stat.getWinNum() + "/" + stat.getLoseNum();
            row.wRate = stat.getWRate();
            row.gameBehind = stat.getGameBehind();
            row.recentTen = stat.getRecentTen();
            row.winType = stat.getStreak();
            row.rankColor = IntegralUseData.promotionColour(promotions, stat.getPromotionId());
            row.bgColor = i % 2 == 0 ? "" : "#fbfbfb";
            rows.add(row);
        }
        return rows;
    }

    public static class IntegralBean implements ItemTyped {
        private final int itemType;
        private final int tabType;
        private String title;
        private String rank;
        private String teamId;
        private String teamName;
        private String teamLogo;
        private String math;
        private double wRate;
        private String wRateString;
        private String gameBehind;
        private String recentTen;
        private String winType;
        private String rankColor;
        private String bgColor;

        public IntegralBean(int itemType, int tabType) {
            this.itemType = itemType;
            this.tabType = tabType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getTabType() {
            return tabType;
        }

        public String getTitle() {
            return title;
        }

        public String getRank() {
            return rank;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getMath() {
            return math;
        }

        public double getWRate() {
            return wRate;
        }

        public String getWRateString() {
            return wRateString;
        }

        public String getGameBehind() {
            return gameBehind;
        }

        public String getRecentTen() {
            return recentTen;
        }

        public String getWinType() {
            return winType;
        }

        public String getRankColor() {
            return rankColor;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
