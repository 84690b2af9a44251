package com.app.mobile1;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.config.NoticeConfig;

/**
 * E-sport notice settings kept in KvStorage: one NoticeConfig per game for in-app push and one for
 * the match display, plus the page's switches.
 */
public class MatchSettingsStore {

    public static NoticeConfig getNoticeConfig(int matchType, boolean pushMode) {
        if (MatchEnum.DOTA.code == matchType) {
            return getDotaConfig(pushMode);
        } else if (MatchEnum.CS.code == matchType) {
            return getCsConfig(pushMode);
        } else if (MatchEnum.LOL.code == matchType) {
            return getLolConfig(pushMode);
        } else if (MatchEnum.KOG.code == matchType) {
            return getKogConfig(pushMode);
        }
        return loadConfig("esport_notice_" + matchType, pushMode, 0);
    }

    public static NoticeConfig getDotaConfig(boolean pushMode) {
        return loadConfig("esport_notice_dota", pushMode, pushMode ? 5 : 4);
    }

    public static NoticeConfig getCsConfig(boolean pushMode) {
        return loadConfig("esport_notice_cs", pushMode, pushMode ? 5 : 4);
    }

    public static NoticeConfig getLolConfig(boolean pushMode) {
        return loadConfig("esport_notice_lol", pushMode, pushMode ? 7 : 6);
    }

    public static NoticeConfig getKogConfig(boolean pushMode) {
        return loadConfig("esport_notice_kog", pushMode, pushMode ? 7 : 6);
    }

    public static void saveDotaConfig(NoticeConfig config, boolean pushMode) {
        saveConfig("esport_notice_dota", config, pushMode);
    }

    public static void saveCsConfig(NoticeConfig config, boolean pushMode) {
        saveConfig("esport_notice_cs", config, pushMode);
    }

    public static void saveLolConfig(NoticeConfig config, boolean pushMode) {
        saveConfig("esport_notice_lol", config, pushMode);
    }

    public static void saveKogConfig(NoticeConfig config, boolean pushMode) {
        saveConfig("esport_notice_kog", config, pushMode);
    }

    /**
     * optionCount is the number of options the settings dialog shows in this mode, all of them on
     * until the config is first saved.
     */
    public static NoticeConfig loadConfig(String key, boolean pushMode, int optionCount) {
        String json = KvStorage.getString(key + (pushMode ? "_push" : "_display"));
        NoticeConfig config = json == null || json.isEmpty() ? null : GsonUtil2.jsonToObject(json, NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setFirstTower(true);
            config.setFirstFiveKills(true);
            config.setFirstTenKills(true);
            config.setFirstMinorBoss(true);
            config.setFirstMajorBoss(true);
            // Only the push sheet offers game win; display mode has no such option.
            config.setGameWin(pushMode);
            config.setRoundOne(true);
            config.setRoundSixteen(true);
            config.setFirstToFiveRounds(true);
            config.setFirstToTenRounds(true);
            config.setPushCount(optionCount);
            config.setDisplayCount(optionCount);
        }
        return config;
    }

    public static void saveConfig(String key, NoticeConfig config, boolean pushMode) {
        KvStorage.putString(key + (pushMode ? "_push" : "_display"), GsonUtil2.toJson(config));
    }

    /**
     * true when the config turns off the switch of this event type (an AchieveEnum code). Types
     * without a switch are kept.
     */
    public static boolean shouldFilterEvent(int eventType, NoticeConfig config) {
        switch (AchieveEnum.typeOfValue(eventType)) {
            case FIRST_BLOOD:
                return !config.isFirstBlood();
            case FIRST_TOWER:
                return !config.isFirstTower();
            case FIVE_KILL:
                return !config.isFirstFiveKills();
            case TEN_KILL:
                return !config.isFirstTenKills();
            case FIRST_TYRANT:
            case FIRST_SMALL_DRAGON:
                return !config.isFirstMinorBoss();
            case FIRST_DOMINATE:
            case FIRST_NASHOR:
                return !config.isFirstMajorBoss();
            case SMALL_WIN:
            case WHOLE_WIN:
                return !config.isGameWin();
            case FIRST_ROUND_WIN:
                return !config.isRoundOne();
            case SIXTEEN_ROUND_WIN:
                return !config.isRoundSixteen();
            case FIRST_FIVE_ROUND:
                return !config.isFirstToFiveRounds();
            case FIRST_TEN_ROUND:
                return !config.isFirstToTenRounds();
            default:
                return false;
        }
    }

    /**
     * 1 all matches, 2 collected matches only, 3 none.
     */
    public static int getPushMode() {
        return KvStorage.getIntOr("esport_push_mode", 1);
    }

    public static boolean isEsportTypesetting() {
        return KvStorage.getBooleanOr("esport_typesetting", true);
    }

    public static void setEsportTypesetting(boolean typesetting) {
        KvStorage.putBoolean("esport_typesetting", typesetting);
    }

    public static boolean isPushEnabled() {
        return KvStorage.getBooleanOr("esport_push_enabled", true);
    }

    public static void setPushEnabled(boolean enabled) {
        KvStorage.putBoolean("esport_push_enabled", enabled);
    }

    public static boolean isNotifyEnabled() {
        return KvStorage.getBooleanOr("esport_notify_enabled", true);
    }

    public static void setNotifyEnabled(boolean enabled) {
        KvStorage.putBoolean("esport_notify_enabled", enabled);
    }

    public static boolean isLiveRemindEnabled() {
        return KvStorage.getBooleanOr("esport_live_remind_enabled", true);
    }

    public static void setLiveRemindEnabled(boolean enabled) {
        KvStorage.putBoolean("esport_live_remind_enabled", enabled);
    }

    public static boolean isGoalSoundEnabled() {
        return KvStorage.getBooleanOr("esport_goal_sound", true);
    }

    public static boolean isVibrateEnabled() {
        return KvStorage.getBooleanOr("esport_vibrate", true);
    }

    public static int getMatchRemainType() {
        return KvStorage.getIntOr("esport_match_remain_type", 1);
    }

    public static void setMatchRemainType(int type) {
        KvStorage.putInt("esport_match_remain_type", type);
    }

    public static String getMatchRemainText(int type) {
        switch (type) {
            case 2:
                return "仅自选赛事";
            case 3:
                return "不提醒";
            default:
                return "全部赛事";
        }
    }

    public static boolean isMatchStartPushOpen() {
        return KvStorage.getBooleanOr("esport_match_start_push", true);
    }

    public static void setMatchStartPushOpen(boolean open) {
        KvStorage.putBoolean("esport_match_start_push", open);
    }

    public static boolean isMatchEndPushOpen() {
        return KvStorage.getBooleanOr("esport_match_end_push", true);
    }

    public static void setMatchEndPushOpen(boolean open) {
        KvStorage.putBoolean("esport_match_end_push", open);
    }

    public static int getPushOpenCount() {
        return KvStorage.getIntOr("esport_push_open_count", 2);
    }

    public static void setPushOpenCount(int count) {
        KvStorage.putInt("esport_push_open_count", count);
    }
}
