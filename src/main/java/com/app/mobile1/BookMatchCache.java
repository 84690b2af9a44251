/*
 * Static store for booked (预约) matches and block checks, all resting on the shared static
 * userResources. addBookMatch, removeBookMatch and isBookMatched copy its int array of booked ids
 * into a boxed list, test or change that list, and write back a new array when something changed.
 * isBlocked reads device, IP and league blocks from the same object. updateMatchIds records the
 * ids of a match list and flags each item as booked or not, so userResources must be assigned
 * before the flags mean anything.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.UserResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 预约赛事缓存
 */
public class BookMatchCache {

    /**
     * While this is null, add and remove do nothing, and isBookMatched and isBlocked return false.
     */
    public static UserResources userResources;

    /**
     * Ids of the matches last passed to updateMatchIds, in list order; that method replaces the
     * whole list rather than appending to it.
     */
    public static List<String> matchIds = new ArrayList<>();

    /**
     * Appends matchId only when it is absent, so duplicates never enter; e.g. stored [3,7] plus 7
     * stays [3,7], plus 9 becomes [3,7,9].
     */
    public static void addBookMatch(Integer matchId) {
        if (userResources != null) {
            int[] bookMatchIds = userResources.getBookMatchIds();
            List<Integer> matchList;
            if (bookMatchIds == null) {
                matchList = new ArrayList<>();
            } else {
                Integer[] integers = IntArrayUtils.toIntegerArray(bookMatchIds);
                matchList = new ArrayList<>(Arrays.asList(integers));
            }
            if (!matchList.contains(matchId)) {
                matchList.add(matchId);
                Integer[] integerList = matchList.toArray(new Integer[0]);
                userResources.setBookMatchIds(IntArrayUtils.toIntArray(integerList));
            }
        }
    }

    /**
     * A device or IP block returns true whatever leagueId is; otherwise leagueId is compared as
     * text with each blocked league number, so "12" matches 12 but "012" does not.
     */
    public static boolean isBlocked(String leagueId) {
        if (userResources == null) {
            return false;
        }
        // 被设备号封禁
        if (userResources.isBlockingByDeviceId()) {
            return true;
        }
        // 被ip封禁
        if (userResources.isBlockingByIp()) {
            return true;
        }
        // A null or empty leagueId skips the league check, leaving only the device and IP blocks.
        if (!TextUtils.isEmpty(leagueId)) {
            int[] leagueIds = userResources.getBlockingLeagueIds();
            if (leagueIds != null) {
                for (int item : leagueIds) {
                    if (leagueId.equals(String.valueOf(item))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds a boxed list on every call; a null stored array means no bookings, so the result is
     * false.
     */
    public static boolean isBookMatched(Integer matchId) {
        if (userResources != null) {
            int[] bookMatchIds = userResources.getBookMatchIds();
            List<Integer> ids;
            if (bookMatchIds == null) {
                ids = new ArrayList<>();
            } else {
                ids = new ArrayList<>(Arrays.asList(IntArrayUtils.toIntegerArray(bookMatchIds)));
            }
            return ids.contains(matchId);
        }
        return false;
    }

    /**
     * When ListUtils reports the list empty, this returns early and leaves matchIds and every
     * item's flag unchanged.
     */
    public static void updateMatchIds(List<AnchorHotMatch> items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        List<String> list = new ArrayList<>();
        List<Integer> remoteList = null;
        if (userResources != null) {
            int[] bookMatchIds = userResources.getBookMatchIds();
            if (bookMatchIds == null) {
                remoteList = new ArrayList<>();
            } else {
                remoteList = new ArrayList<>(Arrays.asList(IntArrayUtils.toIntegerArray(bookMatchIds)));
            }
        }
        for (AnchorHotMatch item : items) {
            list.add(item.getMatchId());
            // Each string id is parsed with StringUtils4.parseMatchId before the lookup; an empty
            // booked list marks the item not booked without parsing.
            item.setUserIsAppointment((ListUtils.isEmpty(remoteList) ? false : remoteList.contains(StringUtils4.parseMatchId(item.getMatchId()))));
        }
        matchIds = list;
    }

    public static void removeBookMatch(Integer matchId) {
        if (userResources != null) {
            List<Integer> matchList;
            int[] bookMatchIds = userResources.getBookMatchIds();
            if (bookMatchIds == null) {
                matchList = new ArrayList<>();
            } else {
                Integer[] integerList = IntArrayUtils.toIntegerArray(bookMatchIds);
                matchList = new ArrayList<>(Arrays.asList(integerList));
            }
            if (matchList.contains(matchId)) {
                // Because matchId is an Integer, List.remove(Object) is chosen, so this removes by
                // value and not by index.
                matchList.remove(matchId);
                if (matchList.isEmpty()) {
                    // Removing the last id stores null rather than an empty array, which the
                    // readers above already treat as no bookings.
                    userResources.setBookMatchIds(null);
                } else {
                    Integer[] integerArray = matchList.toArray(new Integer[0]);
                    userResources.setBookMatchIds(IntArrayUtils.toIntArray(integerArray));
                }
            }
        }
    }
}
