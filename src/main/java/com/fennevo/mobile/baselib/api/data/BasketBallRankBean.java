package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 篮球联赛排名：按分区（东部、西部……）分组。
 */
public class BasketBallRankBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        private String categoryName;
        private List<ScoreDataBean> stat;
        private List<Promotion> promotions;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ScoreDataBean> getStat() {
            return stat;
        }

        public void setStat(List<ScoreDataBean> stat) {
            this.stat = stat;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<Promotion> promotions) {
            this.promotions = promotions;
        }

        /**
         * 本分区的积分榜行，见 IntegralBasketballUseData；tabType 为 1 时显示季后赛区颜色。
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO item, int tabType) {
            return IntegralBasketballUseData.buildRows(null, item.getStat(), item.getPromotions(), tabType);
        }
    }
}
