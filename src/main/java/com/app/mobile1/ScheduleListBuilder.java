/*
 * Turns match schedule responses into flat lists of typed rows for a list view, with date header
 * rows where the day changes. The going, uncoming, unknown and finished groups each have a builder
 * that tags score rows with a different number pair. The finished group first loads extend
 * entities by match id through a callback and merges them into the matches before building.
 * buildAllList joins the groups without headers and then marks followed matches. All builders
 * share the static day formatter, isNewDay and createDateHeader.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.data.response.MathScheduleTodayResponseItem;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ScheduleListBuilder {

    /**
     * Day key used both for grouping and for header text; it has no year, so the same month and
     * day in different years compare equal.
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * The result only ever arrives through callback; null data gives an empty list at once,
     * without loading anything.
     */
    public static void loadScoreListAsync(MathScheduleTodayResponseItem data, boolean addHeaders, AppDataRepository.Callback2<List<ItemTyped>> callback) {
        List<ItemTyped> result = new ArrayList<>();
        // Filled inside the load callback before buildList reads it, so lookups by match id see
        // every loaded entity.
        HashMap<Integer, MatchExtendsEntity> extendsById = new HashMap<>();
        if (data == null) {
            callback.onSuccess(result);
            return;
        }
        MatchExtendsCache.loadExtendsByIds(data.getMatchIds(), new AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> matchExtendsMap) {
                if (matchExtendsMap != null) {
                    if (!matchExtendsMap.isEmpty()) {
                        List<MatchExtendsEntity> list = new ArrayList<>(matchExtendsMap.values());
                        for (MatchExtendsEntity matchExtendsEntity : list) {
                            try {
                                // A later entity with the same match id replaces an earlier one,
                                // and a NumberFormatException from getMatchId skips only that
                                // entity.
                                extendsById.put(matchExtendsEntity.getMatchId(), matchExtendsEntity);
                            }catch (NumberFormatException ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                // Runs even when the map is null or empty, which produces rows with nothing merged
                // into them.
                buildList();
            }

            @Override
            public void onError(Exception ex) {
                // On load failure no rows are built and the error goes straight to the caller's
                // callback.
                callback.onError(ex);
            }

            public final void buildList() {
                if (data == null || data.getMatches() == null) {
                    callback.onSuccess(result);
                    return;
                }
                // A zero count returns an empty list even when getMatches holds items.
                if (data.getCount() == 0) {
                    callback.onSuccess(result);
                    return;
                }
                String currentDay = null;
                for (MatchScheduleListItemBean itemBean : data.getMatches()) {
                    // Example with today 03月05日: matches on 03月05日, 03月05日, 03月06日 get no header
                    // before the first two and one header before the third.
                    String matchDay = dayFormat.format(itemBean.matchTime);
                    if (isNewDay(itemBean, currentDay, matchDay)) {
                        MatchTimeBean timeBean = createDateHeader(itemBean, matchDay);
                        // The header is still built when addHeaders is false, so currentDay
                        // advances the same way in both modes.
                        if (addHeaders) {
                            result.add(timeBean);
                        }
                        // currentDay moves only when a header is chosen, so it stays null through
                        // a leading run of today's matches.
                        currentDay = matchDay;
                    }
                    MatchExtendsEntity extendEntity = extendsById.get(itemBean.matchId);
                    if (extendEntity != null) {
                        // The merge changes itemBean in place before it is wrapped, so the score
                        // row sees the extended fields.
                        MatchExtendsMerger.merge(extendEntity, itemBean);
                    }
                    // Finished rows get 1,3; the other builders pass 1,2 for going, 2,1 for
                    // uncoming and 1,4 for unknown.
                    MatchScheduleScoreBean scoreItem = new MatchScheduleScoreBean(itemBean, 1, 3);
                    result.add(scoreItem);
                }
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Unlike the other sync builders this one does not check getCount, and it marks follow state
     * on each row.
     */
    public static List<ItemTyped> buildGoingList(MathScheduleTodayResponseItem data, boolean addHeaders) {
        List<ItemTyped> list = new ArrayList<>();
        if (data == null || data.getMatches() == null) return list;

        String currentDay = null;
        // Read once before the loop, while the device id is fetched again for each row.
        String uidStr = ApiHelper.getUidStr();

        for (MatchScheduleListItemBean itemBean : data.getMatches()) {
            String matchDay = dayFormat.format(itemBean.matchTime);
            if (isNewDay(itemBean, currentDay, matchDay)) {
                MatchTimeBean timeBean = createDateHeader(itemBean, matchDay);
                if (addHeaders) {
                    list.add(timeBean);
                }
                currentDay = matchDay;
            }
            MatchScheduleScoreBean scoreItem = new MatchScheduleScoreBean(itemBean, 1, 2);
            list.add(scoreItem);
            boolean isFollowed = FollowCache.isFollowed(uidStr, ApiHelper.getDeviceId(),
                    String.valueOf(scoreItem.match.matchId), 2);
            if (isFollowed) {
                // Focus is only ever set here, never cleared, so a row that is not followed keeps
                // whatever focus it had.
                scoreItem.match.setFocus(1);
            }
        }
        return list;
    }

    /**
     * Same grouping as the going list, but with no follow marking and an empty result when the
     * count is zero.
     */
    public static List<ItemTyped> buildUncomingList(MathScheduleTodayResponseItem data, boolean addHeaders) {
        List<ItemTyped> list = new ArrayList<>();
        if (data == null || data.getMatches() == null) return list;
        if (data.getCount() == 0) return list;
        String currentDay = null;
        for (MatchScheduleListItemBean itemBean : data.getMatches()) {
            String matchDay = dayFormat.format(itemBean.matchTime);
            if (isNewDay(itemBean, currentDay, matchDay)) {
                MatchTimeBean timeBean = createDateHeader(itemBean, matchDay);
                if (addHeaders) {
                    list.add(timeBean);
                }
                currentDay = matchDay;
            }
            MatchScheduleScoreBean scoreItem = new MatchScheduleScoreBean(itemBean, 2, 1);
            list.add(scoreItem);
        }

        return list;
    }

    /**
     * Same as the uncoming builder apart from the tag numbers given to each score row.
     */
    public static List<ItemTyped> buildUnknownList(MathScheduleTodayResponseItem data, boolean addHeaders) {
        List<ItemTyped> list = new ArrayList<>();
        if (data == null || data.getMatches() == null) return list;
        if (data.getCount() == 0) return list;
        String currentDay = null;
        for (MatchScheduleListItemBean itemBean : data.getMatches()) {
            String matchDay = dayFormat.format(itemBean.matchTime);
            if (isNewDay(itemBean, currentDay, matchDay)) {
                MatchTimeBean timeBean = createDateHeader(itemBean, matchDay);
                if (addHeaders) {
                    list.add(timeBean);
                }
                currentDay = matchDay;
            }
            MatchScheduleScoreBean scoreItem = new MatchScheduleScoreBean(itemBean, 1, 4);
            list.add(scoreItem);
        }

        return list;
    }

    /**
     * data must be non-null, though each of its groups may be null. Every group is built with
     * headers off, so the joined list holds only score rows.
     */
    public static List<ItemTyped> buildAllList(final MatchScheduleTodayResponse data) {
        final List<ItemTyped> all = new ArrayList<>();
        List<ItemTyped> goingList = buildGoingList(data.going, false);
        if (goingList != null) {
            all.addAll(goingList);
        }
        AppLogger.log("scorelist--> buildGoingDataList");

        List<ItemTyped> uncomingList = buildUncomingList(data.uncoming, false);
        if (uncomingList != null) {
            all.addAll(uncomingList);
        }
        AppLogger.log("scorelist--> buildUncomingDataList");

        // Finished rows join all inside the callback, so where they land, and whether the follow
        // pass below sees them, depends on when loadExtendsByIds calls back. On error they are
        // left out.
        loadScoreListAsync(data.finished, false, new AppDataRepository.Callback2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> list) {
                if (list != null && !list.isEmpty()) {
                    all.addAll(list);
                }
            }

            @Override
            public void onError(Exception ex) {
            }
        });
        AppLogger.log("scorelist--> buildFinishedDataList");

        List<ItemTyped> unknown = buildUnknownList(data.unknown, false);
        if (unknown != null) {
            all.addAll(unknown);
        }
        AppLogger.log("scorelist--> getBasketAllDataList");

        String uidStr = ApiHelper.getUidStr();
        // Covers every score row in all and passes an empty device id, unlike buildGoingList, so
        // going rows are checked a second time.
        for (ItemTyped item : all) {
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                boolean isFollowed = FollowCache.isFollowed(uidStr,
                        "", String.valueOf(bean.match.matchId), 2);
                if (isFollowed) {
                    bean.match.setFocus(1);
                }

            }
        }
        AppLogger.log("scorelist--> tempMap");
        return all;
    }

    // The first group gets a header only when it is not today; later groups get one whenever the day changes.
    public static boolean isNewDay(MatchScheduleListItemBean itemBean, String currentDay, String matchDay) {
        // today is recomputed on every call, and itemBean is not read here; only the two day
        // strings decide the result.
        String today = dayFormat.format(System.currentTimeMillis());
        if (currentDay == null) {
            if (!matchDay.equals(today)) {
                return true;
            }
        } else {
            if (!currentDay.equals(matchDay)) {
                return true;
            }
        }
        return false;
    }



    public static MatchTimeBean createDateHeader(MatchScheduleListItemBean itemBean, String matchDay) {
        String time = AppUtils.formatTime(itemBean.matchTime);
        // Header text is the day key, four spaces, then AppUtils.formatTime of the same match
        // time. The header also keeps the time and status of the first match of its day.
        return new MatchTimeBean(matchDay + "    " + time, itemBean.matchTime, itemBean.status);
    }
}
