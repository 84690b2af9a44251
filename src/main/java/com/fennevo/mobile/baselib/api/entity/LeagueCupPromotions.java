/*
 * Holds four public string fields for one promotion, with no accessors or defaults.
 */
package com.fennevo.mobile.baselib.api.entity;

public class LeagueCupPromotions {

    public String promotionCnName;//名称
    public String promotionColour;//颜色
    public String promotionEnName;//英文名称
    public String promotionId;//Id
}
