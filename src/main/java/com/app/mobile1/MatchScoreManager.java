/*
 * A process-wide singleton for score-screen settings: a CurrentMatchInfo holding sport type,
 * status and date, set at construction to 1, 0 and the current date. It also holds two filter
 * configs, each with a time, plus an enabled flag and a separate sportType. The selected sport tab
 * is kept in KvStorage and read back as a sport code.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;

public class MatchScoreManager {
    public boolean enabled = false;
    public CurrentMatchInfo scoreConfig;
    public MatchFilterConfig filterConfig, secondaryFilter;
    public int sportType = 0;
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile MatchScoreManager instance = null;
    public long filterTime, secondaryTime;

    public MatchScoreManager() {
        scoreConfig = new CurrentMatchInfo();
        scoreConfig.sportType = 1;
        scoreConfig.sportStatus = 0;
        scoreConfig.matchDate = DateUtils2.currentDate();
    }

    public static MatchScoreManager getInstance() {
        if (instance == null)
            synchronized (MatchScoreManager.class) {
                if (instance == null) instance = new MatchScoreManager();
            }
        return instance;
    }

    public MatchFilterConfig getFilterConfig() {
        return filterConfig;
    }

    public long getFilterTime() {
        return filterTime;
    }

    public CurrentMatchInfo getScoreConfig() {
        return scoreConfig;
    }

    public MatchFilterConfig getSecondaryFilter() {
        return secondaryFilter;
    }

    public long getSecondaryTime() {
        return secondaryTime;
    }


    public int getSavedSport() {
        // The stored tab maps 0→1, 1→-2, 2→2, and any other value comes back as it is, so a saved
        // -1 returns -1.
        int sel = KvStorage.getIntOr("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (sel == 0) return 1;
        else if (sel == 1) return -2;
        else if (sel == 2) return 2;
        else return sel;
    }

    /**
     * The three known sport labels map to tabs 0, 1 and 2; any other string, or null, stores -1.
     */
    public static void saveSelectedSport(String sport) {
        int sel;
        if ("足球".equals(sport)) sel = 0;
        else if ("电竞".equals(sport)) sel = 1;
        else if ("篮球".equals(sport)) sel = 2;
        else sel = -1;
        KvStorage.putInt("KEY_MAIN_SCORE_TBA_SELECTED", sel);
    }

    /**
     * Reads scoreConfig.sportType, which is separate from the sportType field.
     */
    public int getScoreType() {
        return scoreConfig.sportType;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFilterConfig(MatchFilterConfig filterConfig, long filterTime) {
        this.filterConfig = filterConfig;
        this.filterTime = filterTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSecondaryFilter(MatchFilterConfig filterConfig, long filterTime) {
        this.secondaryFilter = filterConfig;
        this.secondaryTime = filterTime;
    }

    public void setScoreKey(String key) {
        scoreConfig.matchDate = key;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setScoreMode(int mode) {
        scoreConfig.sportStatus = mode;
    }

    public void setScoreType(int scoreType) {
        scoreConfig.sportType = scoreType;
    }
}
