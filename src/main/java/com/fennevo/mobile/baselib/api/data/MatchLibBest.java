/*
 * Holds one ranked entry in a league best-of statistics list, a team or player with its logo,
 * team, rank and up to three total values, all kept as strings from JSON. A public float, order,
 * sits beside the mapped fields as a sort key that callers set. toString prints every mapped field
 * except order.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibBest {

    @SerializedName("teamOrPlayerId")
    private String teamOrPlayerId;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("teamName")
    private String teamName;
    /**
     * The three totals are strings, so any numeric comparison or sort must parse them first. A
     * missing key leaves the field null.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("extraTotal")
    private String extraTotal;
    @SerializedName("thirdTotal")
    private String thirdTotal;
    /**
     * The rank is text as well, so ordering by it as a string would place "10" before "2".
     */
    @SerializedName("rank")
    private String rank;

    public float order;

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public void setTeamOrPlayerId(String teamOrPlayerId) {
        this.teamOrPlayerId = teamOrPlayerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getExtraTotal() {
        return extraTotal;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public String getThirdTotal() {
        return thirdTotal;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    /**
     * Leaves out order, so two entries that differ only in their sort key print the same.
     */
    @Override
    public String toString() {
        return "MatchLibBest{" +
                "teamOrPlayerId='" + teamOrPlayerId + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                ", total='" + total + '\'' +
                ", extraTotal='" + extraTotal + '\'' +
                ", thirdTotal='" + thirdTotal + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }
}
