/*
 * Carries one promotion entry as Gson-mapped data: an id, two names and a colour string. Each
 * field is tied to its JSON key by @SerializedName, so renaming a field in Java does not change
 * the key that is read.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Promotion {

    /**
     * This is a primitive int, so when the JSON has no promotionId key the field stays 0.
     */
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionEnName")
    private String promotionEnName;
    @SerializedName("promotionColour")
    private String promotionColour;


    /**
     * Sets only the two names and the colour, so promotionId stays 0 until setPromotionId is
     * called. The argument order is promotionEnName first and then promotionCnName, which is not
     * the order of the field declarations, so callers must match the parameter order.
     */
    public Promotion(String promotionEnName, String promotionCnName, String promotionColour) {
        this.promotionEnName=promotionEnName;
        this.promotionCnName=promotionCnName;
        this.promotionColour=promotionColour;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionColour() {
        return promotionColour;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionCnName(String promotionCnName) {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionColour(String promotionColour) {
        this.promotionColour = promotionColour;
    }

    public void setPromotionEnName(String promotionEnName) {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }
}
