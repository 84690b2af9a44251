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

    public static class ListDTO {
        private String categoryName;
        private List<ScoreDataBean> stat;
        private List<Promotion> promotions;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ScoreDataBean> getStat() {
            return stat;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        /**
         * 本分区的积分榜行，见 IntegralBasketballUseData；tabType 为 1 时显示季后赛区颜色。
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO item, int tabType) {
            return IntegralBasketballUseData.buildRows(null, item.getStat(), item.getPromotions(), tabType);
        }
    }
}
