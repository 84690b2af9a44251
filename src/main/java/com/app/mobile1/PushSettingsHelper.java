/*
 * Reads and writes per-sport push notification switches in PreferenceStore for base, basket,
 * football and tennis. The count methods tally how many switches are on. The defaults methods
 * build a map from preference key to SettingData holding an event type code and 1 or 0 for the
 * current switch. The apply methods write a SettingData list back to the booleans by event type
 * and store an "on/total" summary string. The save methods flatten such a map into a list and
 * apply it only when it is non-empty. Football uses event types 1 to 7 with switches off when
 * unset. The other sports use types 2, 3 and 8 with switches on when unset.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.fennevo.mobile.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

public class PushSettingsHelper {
    /**
     * Unset keys count as on, so with nothing stored this returns 3.
     */
    public static int countBaseEnabled() {
        int count = 0;
        if (PreferenceStore.getBooleanOr("base_t_attPushStarting_Base", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("base_t_attPushFinish_Base", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_Base", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> baseDefaults() {
        // Values come from the stored switches rather than constants. Event types 2, 3 and 8 are
        // the codes applyBaseSettings maps back to these same keys, so this map round-trips
        // through saveBaseSettings.
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>(3);

        boolean startingEnabled = PreferenceStore.getBooleanOr("base_t_attPushStarting_Base", true);

        map.put("base_t_attPushStarting_Base", new SettingData(2, startingEnabled ? 1 : 0));

        boolean finishEnabled = PreferenceStore.getBooleanOr("base_t_attPushFinish_Base", true);

        map.put("base_t_attPushFinish_Base", new SettingData(3, finishEnabled ? 1 : 0));

        boolean scoreEnabled = PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_Base", true);

        map.put("TENNIS_MATCH_PAN_SCORE_Base", new SettingData(8, scoreEnabled ? 1 : 0));

        return map;
    }

    /**
     * Same rule as the base count: missing keys count as on, so a fresh store gives 3.
     */
    public static int countBasketEnabled() {
        int count = 0;

        if (PreferenceStore.getBooleanOr("b_attPushStarting_basket", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("b_attPushFinish_basket", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("BASKETBALL_MATCH_CHAPTER_HINT_basket", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> basketDefaults() {
        // Event types 2, 3 and 8 match those read back by applyBasketSettings.
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>(3);

        boolean startingEnabled = PreferenceStore.getBooleanOr("b_attPushStarting_basket", true);

        map.put("b_attPushStarting_basket", new SettingData(2, startingEnabled ? 1 : 0));

        boolean finishEnabled = PreferenceStore.getBooleanOr("b_attPushFinish_basket", true);

        map.put("b_attPushFinish_basket", new SettingData(3, finishEnabled ? 1 : 0));

        boolean scoreEnabled = PreferenceStore.getBooleanOr("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);

        map.put("BASKETBALL_MATCH_CHAPTER_HINT_basket", new SettingData(8, scoreEnabled ? 1 : 0));

        return map;
    }

    public static SimpleArrayMap<String, SettingData> footballDefaults() {
        // Seven entries with event types 1 to 7, matching applyFootballSettings. Unlike the other
        // sports, missing keys read as off, so a fresh store gives seven 0 selections.
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>(7);

        boolean liveUp = PreferenceStore.getBooleanOr("f_attPushLiveup", false);

        map.put("f_attPushLiveup", new SettingData(1, liveUp ? 1 : 0));

        boolean starting = PreferenceStore.getBooleanOr("f_attPushStart", false);

        map.put("f_attPushStart", new SettingData(2, starting ? 1 : 0));

        boolean finished = PreferenceStore.getBooleanOr("f_attPushFinish", false);

        map.put("f_attPushFinish", new SettingData(3, finished ? 1 : 0));

        boolean goal = PreferenceStore.getBooleanOr("f_attPushScore", false);

        map.put("f_attPushScore", new SettingData(4, goal ? 1 : 0));

        boolean redCard = PreferenceStore.getBooleanOr("f_attPushRedcard", false);

        map.put("f_attPushRedcard", new SettingData(5, redCard ? 1 : 0));

        boolean yellowCard = PreferenceStore.getBooleanOr("f_attPushYellowcard", false);

        map.put("f_attPushYellowcard", new SettingData(6, yellowCard ? 1 : 0));

        boolean corner = PreferenceStore.getBooleanOr("f_attPushJiaoQiu", false);

        map.put("f_attPushJiaoQiu", new SettingData(7, corner ? 1 : 0));

        return map;
    }

    /**
     * Missing keys count as on, so a fresh store gives 3.
     */
    public static int countTennisEnabled() {
        int count = 0;

        if (PreferenceStore.getBooleanOr("t_attPushStarting_tenis", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("t_attPushFinish_tenis", true)) {
            count++;
        }

        if (PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_tenis", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> tennisDefaults() {
        // Event types 2, 3 and 8 match those read back by applyTennisSettings.
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>(3);

        boolean startingEnabled = PreferenceStore.getBooleanOr("t_attPushStarting_tenis", true);

        map.put("t_attPushStarting_tenis", new SettingData(2, startingEnabled ? 1 : 0));

        boolean finishEnabled = PreferenceStore.getBooleanOr("t_attPushFinish_tenis", true);

        map.put("t_attPushFinish_tenis", new SettingData(3, finishEnabled ? 1 : 0));

        boolean scoreEnabled = PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_tenis", true);

        map.put("TENNIS_MATCH_PAN_SCORE_tenis", new SettingData(8, scoreEnabled ? 1 : 0));

        return map;
    }

    /**
     * An empty list turns all three switches on, yet the tip written below is "0/3" because
     * nothing was counted.
     */
    public static void applyBaseSettings(List<SettingData> settingData) {
        int enabledCount = 0;

        if (settingData.size() == 0) {
            PreferenceStore.putBoolean("base_t_attPushStarting_Base", true);
            PreferenceStore.putBoolean("base_t_attPushFinish_Base", true);
            PreferenceStore.putBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
        } else {
            for (SettingData data : settingData) {
                int currentPushType = data.getEventType();
                int isSelect = data.getIsSelect();

                // Counting happens before the event type is matched, so a selected entry with an
                // unrecognised or repeated type still adds one to the tally.
                if (isSelect == 1) {
                    enabledCount += 1;
                }

                String key = null;

                if (currentPushType == 2) {
                    key = "base_t_attPushStarting_Base";
                } else if (currentPushType == 3) {
                    key = "base_t_attPushFinish_Base";
                } else if (currentPushType == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_Base";
                }

                // Unrecognised types leave key null and write nothing. Recognised ones store
                // isSelect == 1, so any value other than 1 turns the switch off.
                if (!TextUtils.isEmpty(key)) {
                    PreferenceStore.putBoolean(key, isSelect == 1);
                }
            }
        }


        // Example: two selected entries among three gives "2/3".
        String enabledTip = enabledCount + "/3";
        PreferenceStore.putString("base_t_attPushSwitchNum_Base", enabledTip);
    }

    public static void applyBasketSettings(List<SettingData> settingData) {
        int enabledCount = 0;

        // Empty input turns the three basket switches on but records "0/3".
        if (settingData.size() == 0) {
            PreferenceStore.putBoolean("b_attPushStarting_basket", true);
            PreferenceStore.putBoolean("b_attPushFinish_basket", true);
            PreferenceStore.putBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        } else {
            for (SettingData data : settingData) {
                int currentPushType = data.getEventType();
                int isSelect = data.getIsSelect();

                if (isSelect == 1) {
                    enabledCount += 1;
                }

                String key = null;

                if (currentPushType == 2) {
                    key = "b_attPushStarting_basket";
                } else if (currentPushType == 3) {
                    key = "b_attPushFinish_basket";
                } else if (currentPushType == 8) {
                    key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
                }

                if (!TextUtils.isEmpty(key)) {
                    PreferenceStore.putBoolean(key, isSelect == 1);
                }
            }
        }

        String enabledTip = enabledCount + "/3";
        PreferenceStore.putString("b_attPushSwitchNum_basket", enabledTip);
    }

    public static void applyFootballSettings(List<SettingData> settingData) {
        int enabledCount = 0;

        // Empty input turns all seven football switches off, matching their unset default, and
        // records "0/7".
        if (settingData.size() == 0) {
            PreferenceStore.putBoolean("f_attPushLiveup", false);
            PreferenceStore.putBoolean("f_attPushStart", false);
            PreferenceStore.putBoolean("f_attPushFinish", false);
            PreferenceStore.putBoolean("f_attPushScore", false);
            PreferenceStore.putBoolean("f_attPushRedcard", false);
            PreferenceStore.putBoolean("f_attPushYellowcard", false);
            PreferenceStore.putBoolean("f_attPushJiaoQiu", false);
        } else {
            for (SettingData data : settingData) {
                int currentPushType = data.getEventType();
                int isSelect = data.getIsSelect();

                if (isSelect == 1) {
                    enabledCount += 1;
                }

                String key = null;

                // Types 1 to 7 map to the same keys footballDefaults assigns them; any other type
                // is ignored for storage but still counted if selected.
                if (currentPushType == 1) {
                    key = "f_attPushLiveup";
                } else if (currentPushType == 2) {
                    key = "f_attPushStart";
                } else if (currentPushType == 3) {
                    key = "f_attPushFinish";
                } else if (currentPushType == 4) {
                    key = "f_attPushScore";
                } else if (currentPushType == 5) {
                    key = "f_attPushRedcard";
                } else if (currentPushType == 6) {
                    key = "f_attPushYellowcard";
                } else if (currentPushType == 7) {
                    key = "f_attPushJiaoQiu";
                }

                if (!TextUtils.isEmpty(key)) {
                    PreferenceStore.putBoolean(key, isSelect == 1);
                }
            }
        }

        // The total is fixed at 7 regardless of how many entries were supplied, so three selected
        // entries give "3/7".
        String enabledTip = enabledCount + "/7";
        PreferenceStore.putString("f_attPushSwitchNum", enabledTip);
    }

    public static void applyTennisSettings(List<SettingData> settingData) {
        int enabledCount = 0;

        // Empty input turns the three tennis switches on but records "0/3".
        if (settingData.size() == 0) {
            PreferenceStore.putBoolean("t_attPushStarting_tenis", true);
            PreferenceStore.putBoolean("t_attPushFinish_tenis", true);
            PreferenceStore.putBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true);
        } else {
            for (SettingData data : settingData) {
                int currentPushType = data.getEventType();
                int isSelect = data.getIsSelect();

                if (isSelect == 1) {
                    enabledCount += 1;
                }

                String key = null;

                if (currentPushType == 2) {
                    key = "t_attPushStarting_tenis";
                } else if (currentPushType == 3) {
                    key = "t_attPushFinish_tenis";
                } else if (currentPushType == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_tenis";
                }

                if (!TextUtils.isEmpty(key)) {
                    PreferenceStore.putBoolean(key, isSelect == 1);
                }
            }
        }

        String enabledTip = enabledCount + "/3";
        PreferenceStore.putString("t_attPushSwitchNum_tenis", enabledTip);
    }

    /**
     * Values are collected in the map's index order. An empty map writes nothing at all, not even
     * the tip, unlike applyBaseSettings with an empty list, which resets the switches.
     */
    public static void saveBaseSettings(SimpleArrayMap<String, SettingData> settingData) {
        int size = settingData.size();
        List<SettingData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(settingData.get(settingData.keyAt(i)));
        }

        if (list.size() > 0) {
            applyBaseSettings(list);
        }
    }

    /**
     * Same flattening as saveBaseSettings; an empty map leaves basket preferences untouched.
     */
    public static void saveBasketSettings(SimpleArrayMap<String, SettingData> settingData) {
        int size = settingData.size();
        List<SettingData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(settingData.get(settingData.keyAt(i)));
        }

        if (list.size() > 0) {
            applyBasketSettings(list);
        }
    }

    /**
     * Same flattening; an empty map skips the reset-to-off that applyFootballSettings would do on
     * an empty list.
     */
    public static void saveFootballSettings(SimpleArrayMap<String, SettingData> settingData) {
        int size = settingData.size();
        List<SettingData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(settingData.get(settingData.keyAt(i)));
        }

        if (list.size() > 0) {
            applyFootballSettings(list);
        }
    }

    /**
     * Same flattening; an empty map leaves tennis preferences untouched.
     */
    public static void saveTennisSettings(SimpleArrayMap<String, SettingData> settingData) {
        int size = settingData.size();
        List<SettingData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(settingData.get(settingData.keyAt(i)));
        }

        if (list.size() > 0) {
            applyTennisSettings(list);
        }
    }
}
