/*
 * Maps a data key and a numeric sport type to the key name used for that sport, with a single-item
 * variant for some keys. Each public per-sport method fixes the sport type and single flag and
 * then delegates to resolveKey. resolveKey returns a renamed key, the key unchanged, or null when
 * the key is not supported. The nested interfaces hold constants copied from defaultKey when each
 * interface is first initialized, and resolveKey compares keys against some of them.
 */
package com.app.mobile1;

public class SportKeyMapper {

    /**
     * This field is public and not final, so reassigning it changes what getDefaultKey returns.
     * The nested interfaces keep whatever value it had when each one was first initialized.
     */
    public static String defaultKey = StringConstants.DEFAULT_SPORT_KEY;

    public static String getDefaultKey() {
        return defaultKey;
    }

    /** The odds key of the request groups, one holder per group. */
    public interface commonKeys {
        String key = defaultKey;
    }

    public interface esportKeys {
        String key = defaultKey;
    }

    public interface baseballKeys {
        String key = defaultKey;
    }

    public interface tennisKeys {
        String key = defaultKey;
    }

    public static String baseballKey(String key) {
        return resolveKey(3, key, false);
    }

    public static String baseballSingleKey(String key) {
        return resolveKey(3, key, true);
    }

    public static String basketballKey(String key) {
        return resolveKey(2, key, false);
    }

    public static String basketballSingleKey(String key) {
        return resolveKey(2, key, true);
    }

    /**
     * All five esport helpers reach the same branch in resolveKey. Each maps only "events" to
     * "esportScore" and returns null for any other key, whatever sport type it passes.
     */
    public static String esportScoreKey(String key) {
        return resolveKey(101, key, false);
    }

    public static String esportStatusKey(String key) {
        return resolveKey(104, key, false);
    }

    public static String esportMatchKey(String key) {
        return resolveKey(103, key, false);
    }

    public static String esportEventsKey(String key) {
        return resolveKey(6, key, false);
    }

    public static String esportLiveKey(String key) {
        return resolveKey(102, key, false);
    }

    public static String footballKey(String key) {
        return resolveKey(1, key, false);
    }

    public static String footballSingleKey(String key) {
        return resolveKey(1, key, true);
    }

    /**
     * Maps a data key to the key used for the given sport type; returns null when the key is not supported.
     */
    public static String resolveKey(int sportType, String key, boolean isSingle) {
        // Keys are compared by calling equals on key, so a null key throws NullPointerException.
        // An unknown sport type, or an unknown key for a known type, falls through to the null at
        // the end.
        if (sportType == 1) {
            // Example: resolveKey(1, "score", true) returns "score_football_single"; with false it
            // returns "score_football".
            if (key.equals("score")) {
                return isSingle ? "score_football_single" : "score_football";
            } else if (key.equals("status")) {
                return isSingle ? "status_football_single" : "status_football";
            } else if (key.equals("soccerScoreStatic")) {
                return isSingle ? "soccerScoreStatic_single" : "soccerScoreStatic";
            } else if (key.equals("statisticsSoccer")) {
                return isSingle ? "statisticsSoccer_single" : "statisticsSoccer";
            } else if (key.equals("thermalMapSoccer") || key.equals("bookId")
                    || key.equals("eventPhrase") || key.equals(CommonKeys.key)
                    || key.equals("eventMessageList")) {
                // Pass-through keys are returned unchanged for both single and list requests.
                // CommonKeys.key holds defaultKey as it was when CommonKeys was first initialized.
                return key;
            }
        } else if (sportType == 2) {
            if (key.equals("score")) {
                return isSingle ? "score_basketball_single" : "score_basketball";
            } else if (key.equals("status")) {
                return isSingle ? "status_basketball_single" : "status_basketball";
            } else if (key.equals("matchScoreBasketball")) {
                return isSingle ? "matchScoreBasketball_single" : "matchScoreBasketball";
            } else if (key.equals("basketballStatic")) {
                return key;
            } else if (key.equals("bookId") || key.equals("phrase") || key.equals(CommonKeys.key) || key.equals("statusCode") || key.equals("playerStaticsBasketBall")) {
                return key;
            }
        } else if (sportType == 5) {
            // For tennis the list form of "tennisScore" keeps its name, while the single form
            // becomes "score_tennisball_single". Baseball's "baseballScore" follows the same
            // pattern.
            if (key.equals("tennisScore")) {
                return isSingle ? "score_tennisball_single" : "tennisScore";
            } else if (key.equals("status")) {
                return isSingle ? "status_tennisball_single" : "status_tennisball";
            } else if (key.equals("matchScoreTennis")) {
                return isSingle ? "matchScoreTennis_single" : "matchScoreTennis";
            } else if (key.equals("tennisStat")) {
                return key;
            } else if (key.equals("bookId") || key.equals(TennisKeys.key) || key.equals("statusCode")) {
                return key;
            }
        } else if (sportType == 3) {
            if (key.equals("baseballScore")) {
                return isSingle ? "score_baseball_single" : "baseballScore";
            } else if (key.equals("status")) {
                return isSingle ? "status_baseball_single" : "status_baseball";
            } else if (key.equals("matchScoreBaseball")) {
                return isSingle ? "matchScoreBaseball_single" : "matchScoreBaseball";
            } else if (key.equals("bookId") || key.equals(BaseballKeys.key) || key.equals("statusCode")) {
                return key;
            }
        } else if (sportType == 6 || sportType == 101 || sportType == 102 || sportType == 103 || sportType == 104) {
            // The single flag is ignored for esport types.
            if (key.equals("events")) {
                return "esportScore";
            }
        }
        return null;
    }

    public static String tennisKey(String key) {
        return  resolveKey(5, key, false);
    }

    public static String tennisSingleKey(String key) {
        return resolveKey(5, key, true);
    }

    /**
     * Like the other capitalized holders below, this constant reads defaultKey through
     * getDefaultKey when the interface is first initialized, not at each comparison.
     */
    public interface CommonKeys {
        String key = SportKeyMapper.getDefaultKey();
    }

    public interface BasketballKeys {
        String key = SportKeyMapper.getDefaultKey();
    }

    public interface TennisKeys {
        String key = SportKeyMapper.getDefaultKey();
    }

    public interface BaseballKeys {
        String key = SportKeyMapper.getDefaultKey();
    }
}
