/*
 * Maps match types, team numbers and achievement codes to the colours, side names and drawable
 * resources used to show match achievements. Most lookups convert the raw int through
 * MatchEnum.typeOfValue or AchieveEnum.typeOfValue and switch on the constant, returning 0 or an
 * empty string when nothing matches. For team colours and team icons, DOTA keeps some of its own
 * variants while LOL, CS and KOG share one set. buildMatchAchieves combines the badge drawables
 * with the notice switches from MatchSettingsStore and the night-mode flag from AppConfig to build
 * the entries for one match type.
 */
package com.app.mobile1;

import androidx.annotation.DrawableRes;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.config.NoticeConfig;
import com.fennevo.mobile.kqd3.model.MatchAchieveData;

import java.util.ArrayList;
import java.util.List;

public class MatchAchieveUtils {

    /**
     * Returns an opaque ARGB colour int for a team's text. DOTA has its own team 1 colour, LOL, CS
     * and KOG share another, and all four use the same team 2 colour. A team other than 1 or 2
     * finds no return in its case block, so it runs on through the following blocks and ends at
     * the default 0. For example, DOTA with team 3 passes through the LOL block and returns 0.
     */
    public static int getTeamTextColor(int type, int team) {

        // typeOfValue turns the raw int into the constant switched on here; any constant not
        // listed, such as the football and basketball ones, goes straight to default.
        switch (MatchEnum.typeOfValue(type)) {

            case DOTA: {
                if (team == 1) {
                    return 0xFF36B55E;
                } else if (team == 2) {
                    return 0xFFF84442;
                }
            }
            case LOL:
            case CS:
            case KOG: {
                if (team == 1) {
                    return 0xFF4980F1;
                } else if (team == 2) {
                    return 0xFFF84442;
                }
            }
            default:
                return 0;
        }
    }

    /**
     * Uses the same case layout and fall-through as getTeamTextColor but a separate highlight
     * palette. Team 2 gets one colour across all four games, and any unmatched team or type gives
     * 0.
     */
    public static int getTeamHighlightColor(int type, int team) {

        switch (MatchEnum.typeOfValue(type)) {

            case DOTA: {
                if (team == 1) {
                    return 0xFF36B556;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
            case LOL:
            case CS:
            case KOG: {
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
            default:
                return 0;
        }
    }

    /**
     * Chooses between big and small team badges. Only DOTA team 1 has DOTA-specific art; team 2
     * uses ic_team2_big or ic_team2_small in every game. As with the colour lookups, a team
     * outside 1 and 2 falls through the later case blocks to the default 0, which is not a valid
     * resource id.
     */
    @DrawableRes
    public static int getTeamIconRes(int type, int team, boolean isBigIcon) {

        switch (MatchEnum.typeOfValue(type)) {

            case DOTA: {
                if (isBigIcon) {
                    if (team == 1) {
                        return Drawables.ic_team1_big_dota;
                    } else if (team == 2) {
                        return Drawables.ic_team2_big;
                    }
                } else {
                    if (team == 1) {
                        return Drawables.ic_team1_small_dota;
                    } else if (team == 2) {
                        return Drawables.ic_team2_small;
                    }
                }
            }
            case LOL:
            case CS:
            case KOG: {
                if (isBigIcon) {
                    if (team == 1) {
                        return Drawables.ic_team1_big;
                    } else if (team == 2) {
                        return Drawables.ic_team2_big;
                    }
                } else {
                    if (team == 1) {
                        return Drawables.ic_team1_small;
                    } else if (team == 2) {
                        return Drawables.ic_team2_small;
                    }
                }
            }
            default:
                return 0;
        }
    }

    /**
     * Returns a background colour per team with the same grouping as getTeamTextColor: a DOTA team
     * 1 shade, a shared LOL, CS and KOG team 1 shade, and one team 2 shade for all four. Anything
     * else returns 0, which as an ARGB int is fully transparent.
     */
    public static int getTeamBackgroundColor(int type, int team) {

        switch (MatchEnum.typeOfValue(type)) {

            case DOTA: {
                if (team == 1) {
                    return 0xFF7DE18A;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
            case LOL:
            case CS:
            case KOG: {
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
            default:
                return 0;
        }
    }

    /**
     * Unlike the other team lookups, each game has its own pair of side labels, returned as the
     * literal strings below. A team other than 1 or 2 falls from its case through every later
     * block, none of which returns for it, and reaches the default empty string. For example, DOTA
     * with team 0 returns an empty string.
     */
    public static String getTeamName(int type, int team) {

        switch (MatchEnum.typeOfValue(type)) {

            case DOTA: {
                if (team == 1) {
                    return "天辉";
                } else if (team == 2) {
                    return "夜魇";
                }
            }
            case LOL: {
                if (team == 1) {
                    return "蓝色";
                } else if (team == 2) {
                    return "红色";
                }
            }
            case CS: {
                if (team == 1) {
                    return "CT";
                } else if (team == 2) {
                    return "T";
                }
            }
            case KOG: {
                if (team == 1) {
                    return "蓝方";
                } else if (team == 2) {
                    return "红方";
                }
            }
            default:
                return "";
        }
    }

    /**
     * Picks a team-coloured icon for the four round-based achievements. The test is team == 1, so
     * every other team value, including 0 and 3, gets the team 2 icon. Any other achievement code,
     * including the kill and objective ones, returns 0.
     */
    @DrawableRes
    public static int getAchieveIconRes(int achieve, int team) {
        switch (AchieveEnum.typeOfValue(achieve)) {

            case FIRST_ROUND_WIN: {
                return team == 1 ? Drawables.ic_first_round_win_team1 : Drawables.ic_first_round_win_team2;
            }
            case SIXTEEN_ROUND_WIN: {
                return team == 1 ? Drawables.ic_sixteen_round_win_team1 : Drawables.ic_sixteen_round_win_team2;
            }
            case FIRST_FIVE_ROUND: {
                return team == 1 ? Drawables.ic_first_five_round_team1 : Drawables.ic_first_five_round_team2;
            }
            case FIRST_TEN_ROUND: {
                return team == 1 ? Drawables.ic_first_ten_round_team1 : Drawables.ic_first_ten_round_team2;
            }
            default:
                return 0;
        }
    }

    /**
     * Switches on the raw event code with no enum lookup. It returns the team 1 icon when team is
     * 1, and the team 2 icon for any other team value. Only the thirteen codes listed have icons;
     * every other code, including 0 and negatives, returns 0. Each case returns, so the order of
     * the cases does not change the result.
     */
    public static int getEventIconRes(int eventType, int team) {

        switch (eventType) {

            case 1: {
                return team == 1 ? Drawables.ic_event_1_team1 : Drawables.ic_event_1_team2;
            }
            case 2: {
                return team == 1 ? Drawables.ic_event_2_team1 : Drawables.ic_event_2_team2;
            }
            case 3: {
                return team == 1 ? Drawables.ic_event_3_team1 : Drawables.ic_event_3_team2;
            }
            case 6: {
                return team == 1 ? Drawables.ic_event_6_team1 : Drawables.ic_event_6_team2;
            }
            case 40: {
                return team == 1 ? Drawables.ic_event_40_team1 : Drawables.ic_event_40_team2;
            }
            case 10: {
                return team == 1 ? Drawables.ic_event_10_team1 : Drawables.ic_event_10_team2;
            }
            case 51: {
                return team == 1 ? Drawables.ic_event_51_team1 : Drawables.ic_event_51_team2;
            }
            case 41: {
                return team == 1 ? Drawables.ic_event_41_team1 : Drawables.ic_event_41_team2;
            }
            case 61: {
                return team == 1 ? Drawables.ic_event_61_team1 : Drawables.ic_event_61_team2;
            }
            case 7: {
                return team == 1 ? Drawables.ic_event_7_team1 : Drawables.ic_event_7_team2;
            }
            case 15: {
                return team == 1 ? Drawables.ic_event_15_team1 : Drawables.ic_event_15_team2;
            }
            case 16: {
                return team == 1 ? Drawables.ic_event_16_team1 : Drawables.ic_event_16_team2;
            }
            case 62: {
                return team == 1 ? Drawables.ic_event_62_team1 : Drawables.ic_event_62_team2;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Builds up to three tag icons in a fixed order: success, then rescue, then maintain. A flag
     * adds its icon only when it equals exactly 1, so 2 or -1 count as off. Type 1 selects the
     * _type1 drawables. Example: type 2 with all three flags set to 1 gives [ic_success_tag,
     * ic_rescue_tag, 0]; all flags set to 0 give an empty list.
     */
    public static List<Integer> getAchieveTagIcons(int type, int successExtra, int rescueExtra,
                                                   int maintainExtra) {

        // A new list is created on every call and returned, so the caller owns it.
        final List<Integer> icons = new ArrayList<>();
        if (successExtra == 1) {
            icons.add(type == 1 ? Drawables.ic_success_tag_type1 : Drawables.ic_success_tag);
        }
        if (rescueExtra == 1) {
            icons.add(type == 1 ? Drawables.ic_rescue_tag_type1 : Drawables.ic_rescue_tag);
        }
        if (maintainExtra == 1) {
            // For any type other than 1 the maintain entry is the int 0, so the list can hold 0
            // alongside real drawable ids.
            icons.add(type == 1 ? Drawables.ic_maintain_tag_type1 : 0);
        }
        return icons;
    }

    /**
     * Returns the coloured badge for an achievement. The type argument is compared directly with
     * MatchEnum.DOTA.code, without typeOfValue, and it changes the result only for ten kill, first
     * tower and five kill, which have DOTA art. Every other achievement ignores type, and unknown
     * achievement codes return 0.
     */
    @DrawableRes
    public static int getAchieveBadgeRes(int type, int achieveType) {

        switch (AchieveEnum.typeOfValue(achieveType)) {

            case FIRST_BLOOD: {
                return Drawables.ic_achieve_first_blood;
            }
            case TEN_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_ten_kill_dota;
                }
                return Drawables.ic_achieve_ten_kill;
            }
            case FIRST_TOWER: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_first_tower_dota;
                }
                return Drawables.ic_achieve_first_tower;
            }
            case FIRST_ROUND_WIN: {
                return Drawables.ic_achieve_first_round_win;
            }
            case SIXTEEN_ROUND_WIN: {
                return Drawables.ic_achieve_sixteen_round_win;
            }
            case FIRST_FIVE_ROUND: {
                return Drawables.ic_achieve_first_five_round;
            }
            case FIRST_TEN_ROUND: {
                return Drawables.ic_achieve_first_ten_round;
            }
            case FIVE_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_five_kill_dota;
                }
                return Drawables.ic_achieve_five_kill;
            }
            case FIRST_NASHOR: {
                return Drawables.ic_achieve_first_nashor;
            }
            case FIRST_SMALL_DRAGON: {
                return Drawables.ic_achieve_first_small_dragon;
            }
            case FIRST_TYRANT: {
                return Drawables.ic_achieve_first_tyrant;
            }
            case FIRST_DOMINATE: {
                return Drawables.ic_achieve_first_dominate;
            }
            default:
                return 0;
        }
    }

    /**
     * The grey counterpart of getAchieveBadgeRes, with the same case list and the same DOTA
     * checks, so each achievement maps to the grey form of the badge that method returns.
     */
    @DrawableRes
    public static int getAchieveBadgeGreyRes(int type, int achieveType) {

        switch (AchieveEnum.typeOfValue(achieveType)) {

            case FIRST_BLOOD: {
                return Drawables.ic_achieve_first_blood_grey;
            }
            case TEN_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_ten_kill_dota_grey;
                }
                return Drawables.ic_achieve_ten_kill_grey;
            }
            case FIRST_TOWER: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_first_tower_dota_grey;
                }
                return Drawables.ic_achieve_first_tower_grey;
            }
            case FIRST_ROUND_WIN: {
                return Drawables.ic_achieve_first_round_win_grey;
            }
            case SIXTEEN_ROUND_WIN: {
                return Drawables.ic_achieve_sixteen_round_win_grey;
            }
            case FIRST_FIVE_ROUND: {
                return Drawables.ic_achieve_first_five_round_grey;
            }
            case FIRST_TEN_ROUND: {
                return Drawables.ic_achieve_first_ten_round_grey;
            }
            case FIVE_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return Drawables.ic_achieve_five_kill_dota_grey;
                }
                return Drawables.ic_achieve_five_kill_grey;
            }
            case FIRST_NASHOR: {
                return Drawables.ic_achieve_first_nashor_grey;
            }
            case FIRST_SMALL_DRAGON: {
                return Drawables.ic_achieve_first_small_dragon_grey;
            }
            case FIRST_TYRANT: {
                return Drawables.ic_achieve_first_tyrant_grey;
            }
            case FIRST_DOMINATE: {
                return Drawables.ic_achieve_first_dominate_grey;
            }
            default:
                return 0;
        }
    }

    /**
     * Returns the on badge when isVisible is true and the off state otherwise. For every
     * achievement except first blood, the off state is the same grey drawable that
     * getAchieveBadgeGreyRes returns; first blood uses ic_achieve_first_blood_off. Example:
     * TEN_KILL, with type equal to MatchEnum.DOTA.code and isVisible false, returns
     * ic_achieve_ten_kill_dota_grey.
     */
    public static int getAchieveBadgeStateRes(int type, int achieveType, boolean isVisible) {

        switch (AchieveEnum.typeOfValue(achieveType)) {

            case FIRST_BLOOD: {
                return isVisible ? Drawables.ic_achieve_first_blood_on : Drawables.ic_achieve_first_blood_off;
            }
            case TEN_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return isVisible ? Drawables.ic_achieve_ten_kill_dota_on : Drawables.ic_achieve_ten_kill_dota_grey;
                }
                return isVisible ? Drawables.ic_achieve_ten_kill_on : Drawables.ic_achieve_ten_kill_grey;
            }
            case FIRST_TOWER: {
                if (type == MatchEnum.DOTA.code) {
                    return isVisible ? Drawables.ic_achieve_first_tower_dota_on : Drawables.ic_achieve_first_tower_dota_grey;
                }
                return isVisible ? Drawables.ic_achieve_first_tower_on : Drawables.ic_achieve_first_tower_grey;
            }
            case FIRST_ROUND_WIN: {
                return isVisible ? Drawables.ic_achieve_first_round_win_on : Drawables.ic_achieve_first_round_win_grey;
            }
            case SIXTEEN_ROUND_WIN: {
                return isVisible ? Drawables.ic_achieve_sixteen_round_win_on : Drawables.ic_achieve_sixteen_round_win_grey;
            }
            case FIRST_FIVE_ROUND: {
                return isVisible ? Drawables.ic_achieve_first_five_round_on : Drawables.ic_achieve_first_five_round_grey;
            }
            case FIRST_TEN_ROUND: {
                return isVisible ? Drawables.ic_achieve_first_ten_round_on : Drawables.ic_achieve_first_ten_round_grey;
            }
            case FIVE_KILL: {
                if (type == MatchEnum.DOTA.code) {
                    return isVisible ? Drawables.ic_achieve_five_kill_dota_on : Drawables.ic_achieve_five_kill_dota_grey;
                }
                return isVisible ? Drawables.ic_achieve_five_kill_on : Drawables.ic_achieve_five_kill_grey;
            }
            case FIRST_NASHOR: {
                return isVisible ? Drawables.ic_achieve_first_nashor_on : Drawables.ic_achieve_first_nashor_grey;
            }
            case FIRST_SMALL_DRAGON: {
                return isVisible ? Drawables.ic_achieve_first_small_dragon_on : Drawables.ic_achieve_first_small_dragon_grey;
            }
            case FIRST_TYRANT: {
                return isVisible ? Drawables.ic_achieve_first_tyrant_on : Drawables.ic_achieve_first_tyrant_grey;
            }
            case FIRST_DOMINATE: {
                return isVisible ? Drawables.ic_achieve_first_dominate_on : Drawables.ic_achieve_first_dominate_grey;
            }
            default:
                return 0;
        }
    }

    /**
     * Builds the achievement entries shown for one match type, one entry for each relevant notice
     * switch that is on. Each entry pairs an AchieveEnum code with a drawable chosen in two steps.
     * If visibleAchieveTypes contains the code, a fixed badge is used; otherwise the night or day
     * variant is used, based on AppConfig's night mode. Entry order follows the checks below and
     * differs between games. Any type other than KOG, LOL, DOTA or CS returns an empty list.
     */
    public static List<MatchAchieveData> buildMatchAchieves(int type,
                                                            List<Integer> visibleAchieveTypes) {

        // Only the branch that matches type adds to this list.
        List<MatchAchieveData> achievesData = new ArrayList<>();
        // Read before the type check and used without a null check, so getNoticeConfig must return
        // an object for any type that reaches a branch.
        NoticeConfig noticeConfig = MatchSettingsStore.getNoticeConfig(type, false);

        // KOG and LOL read the same six switches. The minor-boss switch gives the tyrant or small
        // dragon entry, the major-boss switch the dominate or nashor entry.
        if (MatchEnum.KOG.code == type) {
            // The int code is boxed to Integer for contains, which matches by value.
            // visibleAchieveTypes must be non-null once any switch is on. A first blood already in
            // the list takes the grey badge.
            if (noticeConfig.isFirstBlood()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_BLOOD.code) ? Drawables.ic_achieve_first_blood_grey :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_blood_night : Drawables.ic_achieve_first_blood_day));
            }
            // From first tower on, a listed achievement takes the plain coloured badge, the same
            // one getAchieveBadgeRes returns for a type that is not DOTA.
            if (noticeConfig.isFirstTower()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_TOWER.code) ? Drawables.ic_achieve_first_tower :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_tower_night : Drawables.ic_achieve_first_tower_day));
            }
            if (noticeConfig.isFirstFiveKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIVE_KILL.code) ? Drawables.ic_achieve_five_kill :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_five_kill_night : Drawables.ic_achieve_five_kill_day));
            }
            if (noticeConfig.isFirstTenKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.TEN_KILL.code) ? Drawables.ic_achieve_ten_kill :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_ten_kill_night : Drawables.ic_achieve_ten_kill_day));
            }
            // In KOG the minor boss is checked before the major boss, so the tyrant entry comes
            // before dominate; the LOL branch checks them in the opposite order.
            if (noticeConfig.isFirstMinorBoss()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_TYRANT.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_TYRANT.code) ? Drawables.ic_achieve_first_tyrant :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_tyrant_night : Drawables.ic_achieve_first_tyrant_day));
            }
            if (noticeConfig.isFirstMajorBoss()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_DOMINATE.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_DOMINATE.code) ? Drawables.ic_achieve_first_dominate :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_dominate_night : Drawables.ic_achieve_first_dominate_day));
            }
        } else if (MatchEnum.LOL.code == type) {
            // LOL uses the same drawables as KOG for its first four entries; only the two boss
            // entries differ.
            if (noticeConfig.isFirstBlood()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_BLOOD.code) ? Drawables.ic_achieve_first_blood_grey :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_blood_night : Drawables.ic_achieve_first_blood_day));
            }
            if (noticeConfig.isFirstTower()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_TOWER.code) ? Drawables.ic_achieve_first_tower :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_tower_night : Drawables.ic_achieve_first_tower_day));
            }
            if (noticeConfig.isFirstFiveKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIVE_KILL.code) ? Drawables.ic_achieve_five_kill :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_five_kill_night : Drawables.ic_achieve_five_kill_day));
            }
            if (noticeConfig.isFirstTenKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.TEN_KILL.code) ? Drawables.ic_achieve_ten_kill :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_ten_kill_night : Drawables.ic_achieve_ten_kill_day));
            }
            // Example: with first blood and the major-boss switch on, and visibleAchieveTypes
            // holding only FIRST_NASHOR.code, the result is first blood with its night or day art,
            // then nashor with ic_achieve_first_nashor.
            if (noticeConfig.isFirstMajorBoss()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_NASHOR.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_NASHOR.code) ? Drawables.ic_achieve_first_nashor :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_nashor_night : Drawables.ic_achieve_first_nashor_day));
            }
            if (noticeConfig.isFirstMinorBoss()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_SMALL_DRAGON.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_SMALL_DRAGON.code) ? Drawables.ic_achieve_first_small_dragon :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_small_dragon_night : Drawables.ic_achieve_first_small_dragon_day));
            }
        } else if (MatchEnum.DOTA.code == type) {
            // DOTA reads only four switches, so the boss switches have no effect here. First blood
            // uses the same drawables as KOG and LOL.
            if (noticeConfig.isFirstBlood()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_BLOOD.code) ? Drawables.ic_achieve_first_blood_grey :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_blood_night : Drawables.ic_achieve_first_blood_day));
            }
            // Tower, five kill and ten kill use the _dota drawables, both for the listed badge and
            // for the night and day variants.
            if (noticeConfig.isFirstTower()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_TOWER.code) ? Drawables.ic_achieve_first_tower_dota :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_tower_dota_night : Drawables.ic_achieve_first_tower_dota_day));
            }
            if (noticeConfig.isFirstFiveKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIVE_KILL.code) ? Drawables.ic_achieve_five_kill_dota :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_five_kill_dota_night : Drawables.ic_achieve_five_kill_dota_day));
            }
            if (noticeConfig.isFirstTenKills()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                                visibleAchieveTypes.contains(AchieveEnum.TEN_KILL.code) ? Drawables.ic_achieve_ten_kill_dota :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_ten_kill_dota_night : Drawables.ic_achieve_ten_kill_dota_day));
            }

        } else if (MatchEnum.CS.code == type) {
            // CS reads the four round switches instead of the kill and objective ones, in this
            // order: round one, round sixteen, first to five, first to ten.
            if (noticeConfig.isRoundOne()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_ROUND_WIN.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_ROUND_WIN.code) ? Drawables.ic_achieve_first_round_win :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_round_win_night : Drawables.ic_achieve_first_round_win_day));
            }
            if (noticeConfig.isRoundSixteen()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.SIXTEEN_ROUND_WIN.code,
                                visibleAchieveTypes.contains(AchieveEnum.SIXTEEN_ROUND_WIN.code) ? Drawables.ic_achieve_sixteen_round_win :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_sixteen_round_win_night : Drawables.ic_achieve_sixteen_round_win_day));
            }
            if (noticeConfig.isFirstToFiveRounds()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_FIVE_ROUND.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_FIVE_ROUND.code) ? Drawables.ic_achieve_first_five_round :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_five_round_night : Drawables.ic_achieve_first_five_round_day));
            }
            if (noticeConfig.isFirstToTenRounds()) {
                achievesData.add(
                        new MatchAchieveData(AchieveEnum.FIRST_TEN_ROUND.code,
                                visibleAchieveTypes.contains(AchieveEnum.FIRST_TEN_ROUND.code) ? Drawables.ic_achieve_first_ten_round :
                                        AppConfig.getInstance().isNightMode() ? Drawables.ic_achieve_first_ten_round_night : Drawables.ic_achieve_first_ten_round_day));
            }
        }
        // Empty when type matches no branch or when every switch that branch reads is off.
        return achievesData;
    }

    /**
     * Compares the name with each MatchEnum desc through equals, in the order listed, so the first
     * equal desc wins. Football and basketball share ic_match_all for their all entries and
     * ic_match_hot for their hot entries. A name equal to no desc, null included, falls back to
     * the DOTA icon, the same result as an actual DOTA name.
     */
    public static int getMatchTypeIcon(String typeName) {

        if (MatchEnum.KOG.desc.equals(typeName)) {
            return Drawables.ic_match_kog;
        } else if (MatchEnum.DOTA.desc.equals(typeName)) {
            return Drawables.ic_match_dota;
        } else if (MatchEnum.CS.desc.equals(typeName)) {
            return Drawables.ic_match_cs;
        } else if (MatchEnum.LOL.desc.equals(typeName)) {
            return Drawables.ic_match_lol;
        } else if (MatchEnum.ALL_FOOTBALL.desc.equals(typeName)) {
            return Drawables.ic_match_all;
        } else if (MatchEnum.HOT_FOOTBALL.desc.equals(typeName)) {
            return Drawables.ic_match_hot;
        } else if (MatchEnum.ALL_BASKETBALL.desc.equals(typeName)) {
            return Drawables.ic_match_all;
        } else if (MatchEnum.HOT_BASKETBALL.desc.equals(typeName)) {
            return Drawables.ic_match_hot;
        } else {
            return Drawables.ic_match_dota;
        }
    }
}
