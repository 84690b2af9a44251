/*
 * Holds one standings group as Gson reads it from JSON: a group id and name, a list of promotions
 * and a list of per-team stat rows. Each field is bound to its JSON key through @SerializedName,
 * and the getters and setters only read and write those fields.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreBasketballData {
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("groupName")
    public String groupName;
    /**
     * Gson fills this field from the JSON key "promotions", so the JSON key and the Java name
     * differ. The field is private, so code outside the class reaches it only through
     * getPromotionsList and setPromotionsList.
     */
    @SerializedName("promotions")
    private List<Promotion> promotionsList;
    /**
     * Each entry is one team's row in this group. The field stays null when the key is absent from
     * the JSON.
     */
    @SerializedName("stat")
    public List<ScoreDataBean> statList;

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public List<Promotion> getPromotionsList() {
        return this.promotionsList;
    }

    public List<ScoreDataBean> getStatList() {
        return this.statList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionsList(List<Promotion> promotionsList) {
        this.promotionsList = promotionsList;
    }

    public void setStatList(List<ScoreDataBean> statList) {
        this.statList = statList;
    }
}
