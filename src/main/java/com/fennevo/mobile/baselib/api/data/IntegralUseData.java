package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球积分榜页面的数据：说明（升降级区）和列表的每一行。
 */
public class IntegralUseData {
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
     * 把每个分组变成列表的行：有组名时先加一行标题（类型 1），再加表头（类型 2）和各队（类型 3）。
     * 球队所在的晋级区颜色取自 desc 中 promotionId 相同的一项。teamNum 不参与。
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreData> data, int teamNum, int index) {
        List<IntegralBean> rows = new ArrayList<>();
        for (ScoreData group : data) {
            if (group.getGroupName() != null && !group.getGroupName().isEmpty()) {
                IntegralBean title = new IntegralBean(1);
                title.title = group.getGroupName();
                rows.add(title);
            }
            IntegralBean header = new IntegralBean(2);
            header.rank = "排名";
            header.teamName = "球队";
            header.math = "赛";
            header.winType = "胜/平/负";
            header.lose = "进/失";
            header.winNum = "净胜";
            header.integral = "积分";
            rows.add(header);
            if (group.getStat() == null) {
                continue;
            }
            for (ScoreDataBean stat : group.getStat()) {
                IntegralBean row = new IntegralBean(3);
                row.rank = String.valueOf(stat.getRank());
                row.teamId = String.valueOf(stat.getTeamId());
                row.teamName = stat.getTeamName();
                row.teamLogo = stat.getTeamLogo();
                row.math = String.valueOf(stat.getTotalNum());
                row.winType = stat.getWinNum() + "/" + stat.getDrawNum() + "/" + stat.getLoseNum();
                row.lose = stat.getGoals() + "/" + stat.getLoseGoals();
                row.winNum = String.valueOf(stat.getGoalDifferential());
                row.integral = String.valueOf(stat.getScore());
                row.bgColor = promotionColour(desc, stat.getPromotionId());
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * 晋级区的颜色，没有对应的晋级区时为 null。
     */
    static String promotionColour(List<Promotion> promotions, int promotionId) {
        if (promotions == null) {
            return null;
        }
        for (Promotion promotion : promotions) {
            if (promotion.getPromotionId() == promotionId) {
                return promotion.getPromotionColour();
            }
        }
        return null;
    }

    public static class IntegralBean implements ItemTyped {
        private final int itemType;
        private String title;
        private String rank;
        private String teamId;
        private String teamName;
        private String teamLogo;
        private String math;
        private String winType;
        private String lose;
        private String winNum;
        private String integral;
        private String bgColor;

        public IntegralBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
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

        public String getWinType() {
            return winType;
        }

        public String getLose() {
            return lose;
        }

        public String getWinNum() {
            return winNum;
        }

        public String getIntegral() {
            return integral;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
