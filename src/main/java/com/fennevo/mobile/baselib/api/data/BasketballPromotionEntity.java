package com.fennevo.mobile.baselib.api.data;

public class BasketballPromotionEntity {
    private Integer roundOrder;//轮次

    public Integer getRoundOrder() {
        return roundOrder;
    }

}
