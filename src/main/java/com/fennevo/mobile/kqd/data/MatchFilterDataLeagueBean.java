package com.fennevo.mobile.kqd.data;

/**
 * One league row of the match filter. selected and cache are local state, not server fields.
 */
public class MatchFilterDataLeagueBean {

    public String id;
    public String categoryId;
    public String country;
    public int matchCount;
    public boolean selected;
    public boolean cache;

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
