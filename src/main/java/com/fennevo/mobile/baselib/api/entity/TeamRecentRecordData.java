/*
 * Carries one team's recent-form statistics and has no setters. Most getters return stored strings
 * and lists unchanged, so they yield null for any value that never arrived. Three kinds of value
 * are derived on read: the asia loss rate, the two host goal rates and the per-game points.
 */
package com.fennevo.mobile.baselib.api.entity;

import android.text.TextUtils;

import com.app.mobile1.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class TeamRecentRecordData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String adWR;
    private String asiaRate;
    private List<String> asiaList;
    private String continuousStatus;
    private String dxRate;
    private String fullName;
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    private String logo;
    private Float pointsGetPerGame;
    private Float pointsLostPerGame;
    private String totalGoals;
    private String totalLoseGoals;
    private String totalNum;
    private List<String> dxList;
    private List<String> winList;

    public List<String> getAsiaList() {
        return asiaList;
    }

    /**
     * Returns "-" for a null or empty asiaRate. Otherwise it parses the value with
     * NumberUtils.toFloat and formats 100 minus it, so "62.5" gives the formatted form of 37.5.
     */
    public String getAsiaLostRate() {
        if (TextUtils.isEmpty(this.asiaRate)) {
            return "-";
        }
        return NumberUtils.formatNumber(100.0F - NumberUtils.toFloat(this.asiaRate));
    }

    public String getAsiaRate() {
        return this.asiaRate;
    }

    public String getContinuousStatus() {
        return this.continuousStatus;
    }

    public List<String> getDxList() {
        return this.dxList;
    }

    public String getDxRate() {
        return this.dxRate;
    }

    public String getFullName() {
        return this.fullName;
    }

    /**
     * Divides the stored value by 100 on each read, so 45 becomes 0.45; getHostLoseGoalsRate
     * scales the same way.
     */
    public float getHostGoalsRate() {
        return this.hostGoalsRate / 100.0F;
    }

    public float getHostLoseGoalsRate() {
        return this.hostLoseGoalsRate / 100.0F;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPointsGetPerGame() {
        return NumberUtils.formatNumber(this.pointsGetPerGame);
    }

    public String getPointsLostPerGame() {
        return NumberUtils.formatNumber(this.pointsLostPerGame);
    }

    public String getTotalGoals() {
        return this.totalGoals;
    }

    public String getTotalLoseGoals() {
        return this.totalLoseGoals;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    /**
     * Returns adWR; the getter name does not follow the field name.
     */
    public String getWRate() {
        return this.adWR;
    }

    public List<String> getWinList() {
        return this.winList;
    }
}
