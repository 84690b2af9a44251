/*
 * Data model that Gson fills from JSON for a money activity entry, with each field bound by
 * @SerializedName to a JSON key of the same name. The amounts are held as strings, and only
 * cashAdds, leastMoney and the show flag have accessors.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

public class RegisterMoneyActivities {

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("cashAdds")
    private String cashAdds;
    @SerializedName("leastMoney")
    private String leastMoney;
    @SerializedName("totalActivityMoney")
    private String totalActivityMoney;
    /**
     * The class has an implicit no-argument constructor, which Gson uses, so this default keeps
     * isShow true when the JSON omits the key.
     */
    @SerializedName("isShow")
    private boolean isShow = true;

    public String getCashAdds() {
        return cashAdds;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCashAdds(String cashAdds) {
        this.cashAdds = cashAdds;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

}
