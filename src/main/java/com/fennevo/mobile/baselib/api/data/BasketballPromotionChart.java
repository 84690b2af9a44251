package com.fennevo.mobile.baselib.api.data;

import java.util.List;

public class BasketballPromotionChart {
    private List<BasketballPromotionEntity> promotionList;

    public List<BasketballPromotionEntity> getPromotionList() {
        return promotionList;
    }

}
