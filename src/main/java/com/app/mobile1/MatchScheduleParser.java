/*
 * Turns a schedule feed into a MatchScheduleTodayResponse whose matches are split into groups by
 * their position in the feed; the feed is a JSON array of caret-delimited strings.
 * parseCachedInput passes the text held in rawInput to parseTodayResponse and then drops it.
 * parseTodayResponse reads group sizes from the array's last element and hands every earlier
 * element to parseMatchItem. parseMatchItem reads fields by fixed position and passes nested
 * fields to parsePeriod, parseOdsBean and parseStatsItem. Those split again on commas and pipes
 * through parsePeriodItem, parsePeriodScore and parseOdsItem. Besides building beans,
 * parseMatchItem may write to the shared FootballPushManager cache.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleIncrementBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.data.match.MatchStatus;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.baselib.data.response.MathScheduleTodayResponseItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchScheduleParser {

    /**
     * Feed text read by parseCachedInput and set to null once that has run, whether parsing
     * succeeded or not; it is public, so callers can also replace it before parsing.
     */
    public String rawInput;

    public MatchScheduleParser(String rawInput) {
        this.rawInput = rawInput;
    }

    /**
     * Releases the reference to the feed text; parseCachedInput calls it after every parse, so a
     * later call would parse null rather than the same text again.
     */
    public void clearInput() {
        rawInput = null;
    }

    /**
     * Builds an empty group holding two new ArrayLists, so parseTodayResponse can append matches
     * through getMatches(); parseTodayResponse passes a group size here and later reads group
     * sizes back through getCount().
     */
    public final MathScheduleTodayResponseItem newResponseItem(int typeId) {
        return new MathScheduleTodayResponseItem(typeId, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Keeps string fields non-null; used for the schedule key, both team names and the half-time
     * score, while other string fields are stored as read.
     */
    public String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Parses one caret-delimited match record into a list item. Positions 1 to 37 are read
     * unconditionally, and each position from 38 on is read only when the split array is long
     * enough, with 0, "" or null as its default. If tempStr is empty, the item is still built from
     * the defaults below, with matchState -1 and halfScore "0:0".
     */
    public final MatchScheduleListItemBean parseMatchItem(String tempStr) {
        MatchScheduleIncrementBean increment = new MatchScheduleIncrementBean();

        // Timeline events keyed by event type; a LinkedHashMap keeps them in arrival order, and
        // putting an existing key replaces its value without moving it. Both timeline fields, at
        // positions 65 and 66, write into these same two maps.
        LinkedHashMap<String, MatchStatus> hostTimelineMap = new LinkedHashMap<>(8);
        LinkedHashMap<String, MatchStatus> awayTimelineMap = new LinkedHashMap<>(8);

        String scheduleKey = "";
        String leagueId = null;
        String leagueName = null;
        int matchState = -1;
        int sportType = 0;
        int matchId = 0;
        long matchTime = 0L;
        String hostName = "";
        String hostIcon = null;
        String awayName = "";
        String awayIcon = null;
        int hostScore = 0;
        int awayScore = 0;
        int hostRoundScore = 0;
        int awayRoundScore = 0;
        int hostRunScore = 0;
        int awayRunScore = 0;
        int hostGameScore = 0;
        int awayGameScore = 0;
        int hasLive = 0;
        long matchTimeTicks = 0L;
        int hasOdds = 0;
        String halfScore = "0:0";
        String hostRank = null;
        String awayRank = null;
        int hasAnimation = 0;
        int hasVideo = 0;
        String hostRemark = null;
        String awayRemark = null;
        int mIsHot = 0;

        MatchScheduleTodayPeriodBean period = null;
        MatchOdsBean ods = null;
        MatchScheduleTodayStatsResponseItemBean stats = null;

        int hostYcDnY = 0;
        int awayYcDnY = 0;
        int hostYcDnR = 0;
        int awayYcDnR = 0;
        String isBlueBlack = null;
        String home_card_stat_total = "";
        String home_card_stat = "";
        String away_card_stat = "";
        String away_card_stat_total = "";
        String player_ranking = "";
        long updateTimestamp = 0L;
        int matchPeriod = 0;

        if (!TextUtils.isEmpty(tempStr)) {
            // Fields are separated by '^'; later fields are optional.
            String[] split = StringParseUtils.splitString(tempStr, "\\^");
            if (split != null && split.length > 0) {
                // Positions are fixed: 1 schedule key, 2 and 3 league id and name, 5 state, 8
                // sport type, 9 match id, 10 match time; positions 0, 4, 6 and 7 are not read.
                scheduleKey = nullToEmpty(split[1]);
                leagueId = split[2];
                leagueName = split[3];
                matchState = StringParseUtils.parseIntSafe(split[5]);
                sportType = StringParseUtils.parseIntSafe(split[8]);
                matchId = StringParseUtils.parseIntSafe(split[9]);
                matchTime = StringParseUtils.parseLongSafe(split[10]);
                // The host team id is kept only to tell host from away entries in the second
                // timeline field at position 66.
                String hostTeamId = split[11];
                hostName = nullToEmpty(split[12]);
                hostIcon = split[13];
                awayName = nullToEmpty(split[15]);
                awayIcon = split[16];
                // Positions 19 to 28 hold host/away pairs: main score, then, after skipping 21 and
                // 22, round score, run score and game score.
                hostScore = StringParseUtils.parseIntSafe(split[19]);
                awayScore = StringParseUtils.parseIntSafe(split[20]);
                hostRoundScore = StringParseUtils.parseIntSafe(split[23]);
                awayRoundScore = StringParseUtils.parseIntSafe(split[24]);
                hostRunScore = StringParseUtils.parseIntSafe(split[25]);
                awayRunScore = StringParseUtils.parseIntSafe(split[26]);
                hostGameScore = StringParseUtils.parseIntSafe(split[27]);
                awayGameScore = StringParseUtils.parseIntSafe(split[28]);
                hasLive = StringParseUtils.parseIntSafe(split[29]);
                matchTimeTicks = StringParseUtils.parseLongSafe(split[30]);
                hasOdds = StringParseUtils.parseIntSafe(split[32]);
                halfScore = nullToEmpty(split[33]);
                hostRank = split[34];
                awayRank = split[35];
                hasAnimation = StringParseUtils.parseIntSafe(split[36]);
                hasVideo = StringParseUtils.parseIntSafe(split[37]);

                hostRemark = split.length > 38 ? split[38] : null;
                awayRemark = split.length > 39 ? split[39] : null;
                mIsHot = split.length > 40 ? StringParseUtils.parseIntSafe(split[40]) : 0;
                if (split.length > 41 && !TextUtils.isEmpty(split[41])) {
                    // parsePeriod catches its own failures, so a period field with too few
                    // fragments gives a bean with partial data rather than an exception here.
                    period = parsePeriod(sportType, split[41]);
                }
                if (split.length > 42 && !TextUtils.isEmpty(split[42])) {
                    ods = parseOdsBean(split[42]);
                }
                // Corner and card counts are read only for sportType 1; for any other sport type
                // stats stays null even when position 43 holds text.
                if (sportType == 1 && split.length > 43 && !TextUtils.isEmpty(split[43])) {
                    stats = parseStatsItem(split[43]);
                }
                hostYcDnY = split.length > 44 ? StringParseUtils.parseIntSafe(split[44]) : 0;
                awayYcDnY = split.length > 45 ? StringParseUtils.parseIntSafe(split[45]) : 0;
                hostYcDnR = split.length > 46 ? StringParseUtils.parseIntSafe(split[46]) : 0;
                awayYcDnR = split.length > 47 ? StringParseUtils.parseIntSafe(split[47]) : 0;
                isBlueBlack = split.length > 48 ? split[48] : null;
                home_card_stat_total = split.length > 49 ? split[49] : "";
                home_card_stat = split.length > 50 ? split[50] : "";
                away_card_stat = split.length > 51 ? split[51] : "";
                away_card_stat_total = split.length > 52 ? split[52] : "";
                // Positions 53 to 62 fill player_ranking and the increment bean; a missing
                // position leaves whatever default that bean field already has.
                if (split.length > 53) {
                    player_ranking = split[53];
                }
                if (split.length > 54) {
                    increment.isMiddleMatch = StringParseUtils.parseIntSafe(split[54]);
                }
                if (split.length > 55) {
                    increment.ballArenaName = split[55];
                }
                if (split.length > 56) {
                    increment.roundCountChineseName = split[56];
                }
                if (split.length > 57) {
                    increment.roundCountTypeChineseName = split[57];
                }
                if (split.length > 58) {
                    increment.upBoutHostName = split[58];
                }
                if (split.length > 59) {
                    increment.upBoutAwayName = split[59];
                }
                if (split.length > 60) {
                    increment.upBoutHostTeamGetScore = split[60];
                }
                if (split.length > 61) {
                    increment.upBoutAwayTeamGetScore = split[61];
                }
                if (split.length > 62) {
                    increment.boutNum = StringParseUtils.parseIntSafe(split[62]);
                }
                if (split.length > 63) {
                    updateTimestamp = StringParseUtils.parseLongSafe(split[63]);
                }
                if (split.length > 64) {
                    StringParseUtils.parseIntSafe(split[64]);
                }
                if (split.length > 65) {
                    // Host-side timeline: comma-separated entries of pipe-separated fields. Field
                    // 0 picks the side (1 host, 2 away, any other value drops the entry), fields
                    // 1, 2 and 4 are ints, field 3 is passed as text, and the entry's index in the
                    // list is the last argument. For example "1|3|45|A|0" goes to the host map
                    // under the event's type value.
                    String hostTimelineStr = split[65];
                    // Trimming first means a field of only spaces is treated as empty and adds
                    // nothing.
                    if (!TextUtils.isEmpty(hostTimelineStr.trim())) {
                        String[] hostTimelineEntries = hostTimelineStr.split(",");
                        for (int i = 0, len = hostTimelineEntries.length; i < len; i++) {
                            String[] entryFields = hostTimelineEntries[i].split("\\|");
                            int status = StringParseUtils.parseIntSafe(entryFields[0]);
                            MatchStatus matchStatus2 = new MatchStatus(
                                    status,
                                    StringParseUtils.parseIntSafe(entryFields[1]),
                                    StringParseUtils.parseIntSafe(entryFields[2]),
                                    entryFields[3],
                                    StringParseUtils.parseIntSafe(entryFields[4]),
                                    String.valueOf(i));

                            // Field 6 is optional and field 5 is not read; an entry with fewer
                            // than five fields throws, and the exception leaves parseMatchItem, so
                            // parseTodayResponse logs it and drops the whole record.
                            if (entryFields.length > 6) {
                                matchStatus2.setInjuryTime(entryFields[6]);
                            }

                            if (status == 1) {
                                hostTimelineMap.put(matchStatus2.getTypeValue(), matchStatus2);
                            } else if (status == 2) {
                                awayTimelineMap.put(matchStatus2.getTypeValue(), matchStatus2);
                            }
                        }
                    }
                }

                if (split.length > 66) {
                    // Second timeline format: field 0 is a team id compared with the host team id
                    // from position 11, field 1 is text, field 2 an int and field 3 text. Keys are
                    // the event type id, so an entry here can replace one from position 65 under
                    // the same key.
                    String awayTimelineStr = split[66];
                    if (!TextUtils.isEmpty(awayTimelineStr.trim())) {
                        String[] awayTimelineEntries = awayTimelineStr.split(",");
                        for (String awayTimelineEntry : awayTimelineEntries) {
                            String[] entryFields = awayTimelineEntry.split("\\|");
                            // TextUtils.equals treats two nulls as equal; any team id other than
                            // the host's, including an empty one, sends the entry to the away map.
                            int isHost = TextUtils.equals(hostTeamId, entryFields[0]) ? 1 : 0;
                            MatchStatus matchStatus2 = new MatchStatus(
                                    isHost,
                                    0,
                                    StringParseUtils.parseIntSafe(entryFields[2]),
                                    entryFields[1],
                                    -1,
                                    entryFields[3]);

                            if (isHost == 1) {
                                hostTimelineMap.put(String.valueOf(matchStatus2.getTypeId()), matchStatus2);
                            } else {
                                awayTimelineMap.put(String.valueOf(matchStatus2.getTypeId()), matchStatus2);
                            }
                        }
                    }
                }
            }

            // Position 67 holds the match period; shorter records keep 0.
            if (split.length > 67) {
                matchPeriod = StringParseUtils.parseIntSafe(split[67]);
            }
        }

        // The increment bean carries the same match id as the item, which is 0 when tempStr was
        // empty.
        increment.matchId = matchId;
        // The constructor takes many positional arguments; the literal zeros, empty strings, nulls
        // and false values fill fields the feed does not carry. Several neighbouring arguments
        // share a type, so a swapped pair will still compile.
        MatchScheduleListItemBean item = new MatchScheduleListItemBean(
                0,
                sportType,
                scheduleKey,
                home_card_stat_total,
                leagueId,
                matchId,
                matchTime,
                0,
                hostName,
                home_card_stat,
                hostIcon,
                0,
                awayName,
                away_card_stat,
                awayIcon,
                hostScore,
                awayScore,
                hostRoundScore,
                awayRoundScore,
                0,
                hostRunScore,
                awayRunScore,
                hostGameScore,
                awayGameScore,
                hasLive,
                null,
                matchTimeTicks,
                leagueName,
                "",
                "",
                "",
                0L,
                0L,
                hasAnimation,
                hasVideo,
                0,
                halfScore,
                hostRank,
                awayRank,
                0,
                0,
                hasOdds,
                0,
                "",
                0,
                0,
                hostRemark,
                awayRemark,
                false,
                false,
                0.0F,
                0,
                period,
                stats,
                ods,
                hostYcDnY,
                awayYcDnY,
                hostYcDnR,
                awayYcDnR,
                isBlueBlack,
                matchState,
                away_card_stat_total,
                player_ranking,
                increment,
                matchPeriod);

        // The hot flag must be set before the check below, which reads it back through getIsHot().
        item.setIsHot(mIsHot);
        item.setAwayStatus(awayTimelineMap);
        item.setHostStatus(hostTimelineMap);
        item.updateTimestamp = updateTimestamp;

        // Shared side effect: for sportType 1, a hot item that isPlaying records its hot flag in
        // the FootballPushManager cache under its match id; other items leave the cache untouched.
        if (item.sportType == 1 && item.getIsHot() == 1 && item.isPlaying()) {
            FootballPushManager.getInstance().getIntArrayCache().put(item.matchId, mIsHot);
        }

        return item;
    }

    /**
     * Splits the odds field on commas and sorts each parsed entry into one of eight slots by its
     * typeId (1, 2, 3, 9, 121, 122, 128 or 130). Entries with another typeId or that parse to null
     * are dropped, and a later entry with the same typeId replaces an earlier one. Empty input
     * still returns a bean with every slot null.
     */
    public final MatchOdsBean parseOdsBean(String odsStr) {
        boolean isEmptyOds = TextUtils.isEmpty(odsStr);
        MatchOdsItemBean leftOds = null;
        MatchOdsItemBean centerOds = null;
        MatchOdsItemBean rightOds = null;
        MatchOdsItemBean bfOds = null;
        MatchOdsItemBean inningOds = null;
        MatchOdsItemBean handicapHalfOds = null;
        MatchOdsItemBean confrontationTypeOds = null;
        MatchOdsItemBean handicapOds = null;

        if (!isEmptyOds) {
            String[] odsRaw = StringParseUtils.splitString(odsStr, ",");
            if (odsRaw != null && odsRaw.length > 0) {
                for (String odsItemStr : odsRaw) {
                    MatchOdsItemBean item = parseOdsItem(odsItemStr);
                    if (item != null) {
                        if (item.typeId == 1) {
                            leftOds = item;
                        } else if (item.typeId == 2) {
                            centerOds = item;
                        } else if (item.typeId == 3) {
                            rightOds = item;
                        } else if (item.typeId == 121) {
                            bfOds = item;
                        } else if (item.typeId == 128) {
                            inningOds = item;
                        } else if (item.typeId == 122) {
                            handicapHalfOds = item;
                        } else if (item.typeId == 9) {
                            confrontationTypeOds = item;
                        } else if (item.typeId == 130) {
                            handicapOds = item;
                        }
                    }
                }
            }
        }

        return new MatchOdsBean(
                leftOds,
                centerOds,
                rightOds,
                bfOds,
                inningOds,
                handicapHalfOds,
                confrontationTypeOds,
                handicapOds);
    }

    /**
     * Reads one pipe-separated odds entry: position 0 is not read, positions 1 to 13 must be
     * present, and position 14 defaults to "". Returns null for empty input. The constructor order
     * differs from the string order (leftOdds from position 4 comes before typeId from 5 and odds
     * from 3), so both sides must be kept in step when either changes.
     */
    public final MatchOdsItemBean parseOdsItem(String oddsItemStr) {
        if (!TextUtils.isEmpty(oddsItemStr)) {
            String[] itemRaw = StringParseUtils.splitString(oddsItemStr, "\\|");
            if (itemRaw != null && itemRaw.length > 0) {
                String cmpyId = itemRaw[1];
                String cmpyName = itemRaw[2];
                float odds = StringParseUtils.parseFloatSafe(itemRaw[3]);
                float leftOdds = StringParseUtils.parseFloatSafe(itemRaw[4]);
                int typeId = StringParseUtils.parseIntSafe(itemRaw[5]);
                String handicapView1 = itemRaw[6];
                String scoreView = itemRaw[7];
                String changeVal = itemRaw[8];
                String plateTypeV2 = itemRaw[9];
                String plateType = itemRaw[10];
                String handicap = itemRaw[11];
                String isLager = itemRaw[12];
                String isChange = itemRaw[13];
                String isVotice = itemRaw.length > 14 ? itemRaw[14] : "";
                return new MatchOdsItemBean(
                        cmpyId,
                        cmpyName,
                        changeVal,
                        handicapView1,
                        plateTypeV2,
                        scoreView,
                        leftOdds,
                        typeId,
                        odds,
                        isLager,
                        isChange,
                        plateType,
                        handicap,
                        isVotice);
            }
        }
        return null;
    }

    /**
     * Reads home/away pairs from positions 1 to 6 of a pipe-separated field: corners, yellow
     * cards, red cards; position 0 is skipped. Empty input gives a bean with every count 0.
     */
    public final MatchScheduleTodayStatsResponseItemBean parseStatsItem(String responseStats) {
        int homeCornerlcount = 0;
        int awayCornerlcount = 0;
        int homeYellowCardCount = 0;
        int awayYellowCardCount = 0;
        int homeRedCardCount = 0;
        int awayRedCardCount = 0;

        if (!TextUtils.isEmpty(responseStats)) {
            String[] statsEntries = StringParseUtils.splitString(responseStats, "\\|");
            if (statsEntries != null && statsEntries.length > 0) {
                homeCornerlcount = StringParseUtils.parseIntSafe(statsEntries[1]);
                awayCornerlcount = StringParseUtils.parseIntSafe(statsEntries[2]);
                homeYellowCardCount = StringParseUtils.parseIntSafe(statsEntries[3]);
                awayYellowCardCount = StringParseUtils.parseIntSafe(statsEntries[4]);
                homeRedCardCount = StringParseUtils.parseIntSafe(statsEntries[5]);
                awayRedCardCount = StringParseUtils.parseIntSafe(statsEntries[6]);
            }
        }

        // The constructor takes a leading 0, then the yellow, red and corner pairs, which is not
        // the input order; for example "x|5|3|1|2|0|1" passes 0, 1, 2, 0, 1, 5, 3.
        return new MatchScheduleTodayStatsResponseItemBean(
                0,
                homeYellowCardCount,
                awayYellowCardCount,
                homeRedCardCount,
                awayRedCardCount,
                homeCornerlcount,
                awayCornerlcount);
    }

    /**
     * Reads home and away counts from positions 1 and 2 of a pipe-separated fragment, so "x|2|1"
     * gives counts 2 and 1; the other constructor fields are fixed to 0, 0 and "". Returns null
     * for empty input.
     */
    public final MatchScheduleTodayPeriodItemBean parsePeriodItem(String periodItemStr) {
        if (!TextUtils.isEmpty(periodItemStr)) {
            String[] periodRaw = StringParseUtils.splitString(periodItemStr, "\\|");
            if (periodRaw != null && periodRaw.length > 0) {
                int homeCount = StringParseUtils.parseIntSafe(periodRaw[1]);
                int awayCount = StringParseUtils.parseIntSafe(periodRaw[2]);
                return new MatchScheduleTodayPeriodItemBean(
                        0,
                        0,
                        "",
                        homeCount,
                        awayCount);
            }
        }
        return null;
    }

    /**
     * Same layout as parsePeriodItem, but the two values go into a score bean as boxed Integers;
     * returns null for empty input.
     */
    public final MatchScheduleTodayPeriodItemScoreBean parsePeriodScore(String periodScoreStr) {
        if (!TextUtils.isEmpty(periodScoreStr)) {
            String[] scoreRaw = StringParseUtils.splitString(periodScoreStr, "\\|");
            if (scoreRaw != null && scoreRaw.length > 0) {
                int host = StringParseUtils.parseIntSafe(scoreRaw[1]);
                int away = StringParseUtils.parseIntSafe(scoreRaw[2]);
                return new MatchScheduleTodayPeriodItemScoreBean(
                        Integer.valueOf(host),
                        Integer.valueOf(away));
            }
        }
        return null;
    }

    /**
     * Splits the period field on commas: fragments 0 to 3 (and 7 to 9 for sportType 5) become
     * period items, and 4 to 6 and 15 become scores. Any sport type other than 1, 2, 3 or 5
     * returns a bean with every part null.
     */
    public final MatchScheduleTodayPeriodBean parsePeriod(int sportType, String periodStr) {
        MatchScheduleTodayPeriodItemBean item0 = null;
        MatchScheduleTodayPeriodItemBean item1 = null;
        MatchScheduleTodayPeriodItemBean item2 = null;
        MatchScheduleTodayPeriodItemBean item3 = null;
        MatchScheduleTodayPeriodItemBean item7 = null;
        MatchScheduleTodayPeriodItemBean item8 = null;
        MatchScheduleTodayPeriodItemBean item9 = null;
        MatchScheduleTodayPeriodItemScoreBean score4 = null;
        MatchScheduleTodayPeriodItemScoreBean score5 = null;
        MatchScheduleTodayPeriodItemScoreBean score6 = null;
        MatchScheduleTodayPeriodItemScoreBean score15 = null;
        // Values parsed before a failure are kept; the rest stay null.
        try {
            if (!TextUtils.isEmpty(periodStr)) {
                if (sportType == 1 || sportType == 2 || sportType == 3) {
                    String[] childFragment = StringParseUtils.splitString(periodStr, ",");
                    if (childFragment != null && childFragment.length > 0) {
                        item0 = parsePeriodItem(childFragment[0]);
                        item1 = parsePeriodItem(childFragment[1]);
                        item2 = parsePeriodItem(childFragment[2]);
                        item3 = parsePeriodItem(childFragment[3]);
                        score4 = parsePeriodScore(childFragment[4]);
                        score5 = parsePeriodScore(childFragment[5]);
                        score6 = parsePeriodScore(childFragment[6]);
                        // Fragments 10 to 14 are not read and fragment 15 is optional. For
                        // sportType 1 with exactly 7 fragments, items 0 to 3 and scores 4 to 6 are
                        // filled and score15 is null. With 6 fragments, reading fragment 6 throws
                        // and the bean keeps items 0 to 3 and scores 4 and 5.
                        score15 = childFragment.length > 15 ? parsePeriodScore(childFragment[15]) : null;
                    }
                } else if (sportType == 5) {
                    String[] childFragment = StringParseUtils.splitString(periodStr, ",");
                    if (childFragment != null && childFragment.length > 0) {
                        item0 = parsePeriodItem(childFragment[0]);
                        item1 = parsePeriodItem(childFragment[1]);
                        item2 = parsePeriodItem(childFragment[2]);
                        item3 = parsePeriodItem(childFragment[3]);
                        score4 = parsePeriodScore(childFragment[4]);
                        score5 = parsePeriodScore(childFragment[5]);
                        score6 = parsePeriodScore(childFragment[6]);
                        // For sportType 5, a field with only 7 fragments throws here, keeping
                        // items 0 to 3 and scores 4 to 6 while items 7 to 9 stay null.
                        item7 = parsePeriodItem(childFragment[7]);
                        item8 = parsePeriodItem(childFragment[8]);
                        item9 = parsePeriodItem(childFragment[9]);
                        score15 = childFragment.length > 15 ? parsePeriodScore(childFragment[15]) : null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items go in reverse fragment order from 3 down to 0, then 7 to 9, then scores 5 and 6, a
        // null slot, 15 and finally 4; keep this order when adding fragments.
        return new MatchScheduleTodayPeriodBean(
                item3,
                item2,
                item1,
                item0,
                item7,
                item8,
                item9,
                score5,
                score6,
                null,
                score15,
                score4);
    }

    /**
     * Builds the grouped response. It throws JSONException if the text is not a JSON array or its
     * last element cannot be read as a string, while failures in single match records are logged
     * and skipped. An empty array returns a response with every group null and an empty matchIds
     * list.
     */
    public final MatchScheduleTodayResponse parseTodayResponse(String responseStr) throws JSONException {
        ArrayList<Integer> matchIds = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(responseStr);
        MathScheduleTodayResponseItem toUsedResponse = null;
        MathScheduleTodayResponseItem lastResponse = null;
        MathScheduleTodayResponseItem hotResponse = null;
        MathScheduleTodayResponseItem noUseResponse = null;
        MathScheduleTodayResponseItem thirdResponse = null;
        int dataSize = jsonArray.length();
        if (dataSize > 0) {
            // The last element holds the group sizes.
            int index = jsonArray.length() - 1;

            String typeJson = jsonArray.getString(index);
            String[] typeMsg = StringParseUtils.splitString(typeJson, "\\^");
            // Positions 0 to 3 of the last element are required; position 4 is optional and
            // creates the fifth group, whose items end up at the top of the first.
            toUsedResponse = newResponseItem(StringParseUtils.parseIntSafe(typeMsg[0]));
            lastResponse = newResponseItem(StringParseUtils.parseIntSafe(typeMsg[1]));
            hotResponse = newResponseItem(StringParseUtils.parseIntSafe(typeMsg[2]));
            noUseResponse = newResponseItem(StringParseUtils.parseIntSafe(typeMsg[3]));
            if (typeMsg.length > 4) {
                thirdResponse = newResponseItem(StringParseUtils.parseIntSafe(typeMsg[4]));
            }
            // Running totals turn the group sizes into index boundaries. Sizes 3, 2, 1 and 4 give
            // 3, 5, 6 and 10, so elements 0 to 2 go to the first group, 3 to 4 to the second, 5 to
            // the third, 6 to 9 to the fourth, and 10 onwards to the fifth.
            int toUsedNum = toUsedResponse.getCount();
            int lastNum = toUsedNum + lastResponse.getCount();
            int hotNum = lastNum + hotResponse.getCount();
            int noUseNum = hotNum + noUseResponse.getCount();

            if (index > 0) {
                for (int i = 0; i < index; i++) {
                    String tempStr = "";
                    try {
                        tempStr = jsonArray.getString(i);
                        MatchScheduleListItemBean item = parseMatchItem(tempStr);
                        if (item != null) {
                            // Grouping follows array position, not how many items were added, so a
                            // record that throws does not shift later records into another group.
                            if (i < toUsedNum) {
                                toUsedResponse.getMatches().add(item);
                            } else if (i < lastNum) {
                                lastResponse.getMatches().add(item);
                            } else if (i < hotNum) {
                                hotResponse.getMatches().add(item);
                            } else if (i < noUseNum) {
                                noUseResponse.getMatches().add(item);
                            } else if (thirdResponse != null) {
                                item.setTop(true);
                                thirdResponse.getMatches().add(item);
                            }

                            // matchIds lists the id of every record that parsed, in array order
                            // and across all groups.
                            matchIds.add(Integer.valueOf(item.matchId));
                        }
                    } catch (Exception e) {
                        // Logs the raw record with the stack trace; tempStr stays "" when reading
                        // the element itself failed.
                        AppLogger.error("StringStreamParser", "tempStr=" + tempStr, Log.getStackTraceString(e));
                    }
                }
            }
        }

        // The fifth group's items, each marked top, are inserted at the front of the first group
        // in their original order; the fifth group itself is not passed to the response.
        if (thirdResponse != null) {
            if (!thirdResponse.getMatches().isEmpty()) {
                toUsedResponse.getMatches().addAll(0, thirdResponse.getMatches());
            }
        }

        // The first argument is passed as null, followed by the four groups in boundary order.
        MatchScheduleTodayResponse response = new MatchScheduleTodayResponse(
                null,
                toUsedResponse,
                lastResponse,
                hotResponse,
                noUseResponse);
        response.matchIds = matchIds;
        return response;
    }

    /**
     * Parses rawInput and always clears it afterwards. Any exception, including JSONException, is
     * logged and gives null, so callers must handle a null response.
     */
    public MatchScheduleTodayResponse parseCachedInput() {
        MatchScheduleTodayResponse response = null;
        try {
            response = parseTodayResponse(rawInput);
        } catch (Exception e) {
            AppLogger.error("StringStreamParser", "startParse error:", Log.getStackTraceString(e));
        }
        clearInput();
        return response;
    }
}
