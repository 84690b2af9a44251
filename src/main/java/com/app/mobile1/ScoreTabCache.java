package com.app.mobile1;

/**
 * The tab chosen last at each level of the home pages (1 home, 2 game, 3 score tab), stored in
 * KvStorage so a page can reopen on it.
 */
public final class ScoreTabCache {

    private static final String KEY_PREFIX = "KEY_SELECTED_TAB_";
    private static final ScoreTabCache INSTANCE = new ScoreTabCache();

    private ScoreTabCache() {
    }

    public static ScoreTabCache getInstance() {
        return INSTANCE;
    }

    /** Records the tab; resumed says whether the page came back rather than switched tabs. */
    public void saveTabKey(int level, String tabKey, boolean resumed) {
        KvStorage.putString(KEY_PREFIX + level, tabKey);
    }

    /** The tab recorded for the level, or an empty string. */
    public String getTabKey(int level) {
        return KvStorage.getStringOr(KEY_PREFIX + level, "");
    }
}
