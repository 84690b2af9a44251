package com.fennevo.mobile.kqd.data;

import java.util.ArrayList;

/**
 * One league (or odds value) row of the match filter: its id, the matches it covers and their
 * count. selected and cache are local state: the current pick and the pick stored before.
 */
public class MatchFilterDataLeagueBean {

    public String id;
    public String matchIds;
    public int matchCount;
    public boolean selected;
    public boolean cache;
    public int type;
    public String categoryId;
    public String country;
    public String logo;
    public String letter;
    public ArrayList<MatchFilterDataLeagueBean> list;
    public String name;

    public MatchFilterDataLeagueBean(String id, String matchIds, int matchCount, boolean selected, boolean cache, int type,
                                     String categoryId, String country, String logo, String letter,
                                     ArrayList<MatchFilterDataLeagueBean> list, String name) {
        this.id = id;
        this.matchIds = matchIds;
        this.matchCount = matchCount;
        this.selected = selected;
        this.cache = cache;
        this.type = type;
        this.categoryId = categoryId;
        this.country = country;
        this.logo = logo;
        this.letter = letter;
        this.list = list;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCountry() {
        return country;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
