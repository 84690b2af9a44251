package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The match list filter that a sport's tab keeps: all matches, a fixed filter (id, sent as
 * filterType) or a chosen set of leagues. status is the tab it was saved for ("" for the first).
 */
public class MatchFilterConfig {
    @SerializedName("isAll")
    public boolean isAll;
    @SerializedName("saveType")
    public int saveType;
    @SerializedName("type")
    public String type = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("date")
    public String date;
    @SerializedName("name")
    public String name = "";
    @SerializedName("tabIdList")
    public List<String> tabIdList;
    @SerializedName("sportType")
    public Integer sportType;
    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("leagueIdList")
    public List<String> leagueIdList;

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(boolean isAll, String type, String date, int id, String name, List<String> leagueIdList) {
        this.isAll = isAll;
        this.type = type;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, List<String> tabIdList,
                             Integer sportType, Integer id, List<String> leagueIdList) {
        this.isAll = isAll;
        this.saveType = saveType;
        this.status = status;
        this.date = date;
        this.name = name;
        this.tabIdList = tabIdList;
        this.sportType = sportType;
        this.id = id;
        this.leagueIdList = leagueIdList;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    /**
     * The fixed filter is the config's id.
     */
    public Integer getFilterId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getTabIdList() {
        return tabIdList;
    }

    public List<String> getLeagueIdList() {
        return leagueIdList;
    }

    public void setLeagueIdList(List<String> leagueIdList) {
        this.leagueIdList = leagueIdList;
    }
}
