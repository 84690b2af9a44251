/*
 * Backs a match search screen with three jobs: a most-recent-first search history kept as JSON in
 * key-value storage, hot search terms loaded from the repository, and a match search whose results
 * are marked as followed or not and then posted sorted. History work goes through readHistory
 * inside TaskRunner tasks and lands in searchHistoryLiveData. Hot terms land in hotSearchLiveData.
 * Search results reach scoreLiveData only after the follow lookup answers. Every history path,
 * clearHistory included, shares one storage key, so the stored format must stay a Gson list of
 * HotSearch.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.baselib.api.entity.HotSchedule;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.match.SearchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HotSearchViewModel extends BaseViewModel {

    public IndexRepository repository5;
    public StatefulLiveData<List<HotSchedule>> scheduleLiveData;
    public StatefulLiveData<List<HotMatchScoreBean>> scoreLiveData;
    /**
     * An empty or missing history is posted here as error -1 with the fixed text, not as an empty
     * list, in loadHistory, addHistory and clearHistory alike.
     */
    public MutableLiveData<Resource<List<HotSearch>>> searchHistoryLiveData;
    public MutableLiveData<Resource<List<HotSearch>>> hotSearchLiveData;

    public HotSearchViewModel(@NonNull Application application) {
        super(application);
        repository5 = new IndexRepository();
        scheduleLiveData = new StatefulLiveData<>();
        scoreLiveData = new StatefulLiveData<>();
        searchHistoryLiveData = new MutableLiveData<>();
        hotSearchLiveData = new MutableLiveData<>();
    }

    public void loadHistory() {
        TaskRunner.run(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                // readHistory never returns null and swallows parse errors, so a corrupt entry
                // shows as an empty history rather than as a failure.
                return readHistory();
            }
        }, new ResultCallback4<List<HotSearch>>() {

            @Override
            public void onResult(@NonNull List<HotSearch> result) {
                Resource<List<HotSearch>> liveDataResult = new Resource<>();
                if (result == null || result.isEmpty()) {
                    liveDataResult.setError(-1, "网络异常,请稍后再试");
                } else {
                    liveDataResult.setData(result);
                }
                // setValue must run on the main thread, so this relies on TaskRunner delivering
                // onResult there.
                searchHistoryLiveData.setValue(liveDataResult);
            }
        });
    }

    public void loadHotSearch() {
        repository5.getHotFollowTournaments(new ResultCallback5<List<String>>(this) {
            @Override
            public void onSuccess(List<String> result) {
                Resource<List<HotSearch>> liveDataResult = new Resource<>();
                // A null result goes to onFailed with an empty message, which becomes error -1
                // with the fixed text; an empty list, unlike an empty history, is posted as
                // success with no items.
                if (result != null) {
                    if (result.isEmpty()) {
                        liveDataResult.setData(new ArrayList<>());
                    } else {
                        List<HotSearch> searches = new ArrayList<>();
                        for (String s : result) {
                            // Blank names are dropped, so ["A", "", "B"] yields two HotSearch
                            // entries.
                            if (!TextUtils.isEmpty(s))
                                searches.add(new HotSearch(s));
                        }
                        liveDataResult.setData(searches);
                    }
                    hotSearchLiveData.setValue(liveDataResult);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<HotSearch>> liveDataResult = new Resource<>();
                // The incoming errorCode is not passed on: every failure here is posted as -1,
                // with the server's message when it has one.
                liveDataResult.setError(-1, TextUtils.isEmpty(message)
                        ? "网络异常,请稍后再试"
                        : message);
                hotSearchLiveData.setValue(liveDataResult);
            }
        });
    }

    /**
     * Returns a new mutable list on every call; it is empty when the key is missing or blank,
     * holds JSON null or cannot be parsed, and a parse exception is only printed.
     */
    public final List<HotSearch> readHistory() {
        List<HotSearch> searches = new ArrayList<>();
        String history = KvStorage.getStringOr("KEY_SEARCH_MATCH_HISTORY__", "");
        if (!TextUtils.isEmpty(history)) {
            try {
                List<HotSearch> listFromJson = new Gson().fromJson(
                        history, new TypeToken<List<HotSearch>>() {
                        }.getType());
                if (listFromJson != null) {
                    searches.addAll(listFromJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return searches;
    }

    /**
     * Marks each match as followed (focus 1) when its matchId is a key of the map, else 0, so a
     * null map leaves every match unfollowed; then sorts the list in place and posts it. A null
     * list skips both steps and posts null.
     */
    public final void sortAndPostScores(List<HotMatchScoreBean> scoreList, HashMap<Integer, FollowedEntity> followedEntityHashMap) {
        if (scoreList != null) {
            for (HotMatchScoreBean hotMatchScoreBean : scoreList) {
                if (hotMatchScoreBean.match != null) {
                    if (followedEntityHashMap != null && followedEntityHashMap.containsKey(hotMatchScoreBean.match.matchId)) {
                        hotMatchScoreBean.match.focus = 1;
                    } else {
                        hotMatchScoreBean.match.focus = 0;
                    }
                }
            }
        }
        if (scoreList != null) {
            Collections.sort(scoreList, new Comparator<HotMatchScoreBean>() {
                @Override
                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                    // Pairs where either side has no match compare as equal, and Collections.sort
                    // is stable, so such items keep their relative order.
                    if (o1.getMatch() != null && o2.getMatch() != null) {
                        long date1, date2;
                        if (o1.getMatchDateLong() == o2.getMatchDateLong()) {
                            // Same date: status 2 first, then 1, then 3; equal status falls back to match time
                            if (o1.getMatch().getStatus() != o2.getMatch().getStatus()) {
                                if (o1.getMatch().getStatus() == 2) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 2) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 1) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 1) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 3) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 3) {
                                    return 1;
                                } else {
                                    // Two different statuses outside 2, 1 and 3, say 4 and 5,
                                    // compare as equal here and never reach the matchTime
                                    // comparison.
                                    return 0;
                                }
                            }
                            date1 = o1.match.matchTime;
                            date2 = o2.match.matchTime;
                        } else {
                            // Different match dates: the earlier date comes first, whatever the
                            // status.
                            date1 = o1.getMatchDateLong();
                            date2 = o2.getMatchDateLong();
                        }
                        // Long.compare gives ascending order, earlier first, without the overflow
                        // a subtraction of two longs could hit.
                        return Long.compare(date1, date2);
                    }
                    return 0;
                }
            });
        }
        // Posts the same list object that was just sorted, not a copy.
        scoreLiveData.setItem(scoreList);
    }

    /**
     * Sends the user's text with the fixed arguments "4" and null; the results become
     * HotMatchScoreBean items, and their match ids drive the follow lookup.
     */
    public void searchMatches(String name0) {
        addDisposable(repository5.searchLive(name0, "4",
                null,
                new ResultCallback5<LiveSearch>(this) {
                    @Override
                    public void onSuccess(LiveSearch result) {
                        // A null result posts nothing, so observers keep their previous state.
                        if (result != null) {
                            List<MatchInfo> matchList = result.getMatchList();
                            int size = matchList.size();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    MatchInfo matchInfo = matchList.get(i);
                                    // Fills each match's matchDate as a yyyy-MM-dd string from its
                                    // matchTime, read as a long through NumberUtils.toLong.
                                    long startTime = NumberUtils.toLong(matchInfo.getMatchTime());
                                    matchInfo.setMatchDate(DateFormatter.format(startTime, "yyyy-MM-dd"));
                                }
                            }
                            List<SearchScheduleListItemBean> searchSchedules = new ArrayList<>();
                            for (MatchInfo matchInfo : matchList) {
                                searchSchedules.add(new SearchScheduleListItemBean(matchInfo));
                            }
                            List<HotMatchScoreBean> scoreBeans = new ArrayList<>();
                            ArrayList<Integer> ids = new ArrayList<>();
                            for (SearchScheduleListItemBean searchSchedule : searchSchedules) {
                                scoreBeans.add(new HotMatchScoreBean(searchSchedule));
                                ids.add(searchSchedule.matchId);
                            }
                            // uid is read only for a logged-in user and device only otherwise; the
                            // account lookup runs only when uid is non-empty, and otherwise the
                            // match-id lookup runs with device.
                            String uid = null;
                            String device = null;
                            if (UserSession.getUserInfo() != null) {
                                uid = ApiHelper.getUidStr();
                            } else {
                                device = ApiHelper.getDeviceId();
                            }
                            if (!TextUtils.isEmpty(uid)) {
                                FollowCache.fetchFollowedMapByAccount(ids, uid, new AppDataRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                                    @Override
                                    public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                        sortAndPostScores(scoreBeans, data);
                                    }

                                    @Override
                                    public void onError(Exception error) {
                                        // A failed follow lookup still posts the results, with
                                        // every match unfollowed.
                                        sortAndPostScores(scoreBeans, null);
                                    }
                                });
                            } else {
                                FollowCache.fetchFollowedMapByMatchIds(ids, device, new AppDataRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                                    @Override
                                    public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                        sortAndPostScores(scoreBeans, data);
                                    }

                                    @Override
                                    public void onError(Exception error) {
                                        sortAndPostScores(scoreBeans, null);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        Resource<List<HotMatchScoreBean>> liveDataResult = new Resource<>();
                        // Unlike loadHotSearch, the server's code and message are passed on
                        // unchanged.
                        liveDataResult.setError(errorCode, message);
                        scoreLiveData.setValue(liveDataResult);
                    }
                }));
    }

    public void addHistory(final HotSearch hotSearch1) {
        if (hotSearch1 != null && !TextUtils.isEmpty(hotSearch1.getName())) {
            TaskRunner.run(new SubThreadTask<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    List<HotSearch> searches = readHistory();
                    try {
                        // Removes every stored entry with the same name (exact, case-sensitive)
                        // before inserting at the front, so a repeat moves to the top: adding A to
                        // [B, A, C] gives [A, B, C].
                        for (Iterator<HotSearch> iterator = searches.iterator(); iterator.hasNext(); ) {
                            HotSearch search = iterator.next();
                            if (search != null && hotSearch1.getName().equals(search.getName())) {
                                iterator.remove();
                            }
                        }
                        searches.add(0, hotSearch1);
                        // Keeps the 20 most recent entries; with 21, the oldest one at the end is
                        // cut off before saving.
                        if (searches.size() > 20) {
                            searches = searches.subList(0, 20);
                        }
                        KvStorage.putString("KEY_SEARCH_MATCH_HISTORY__",
                                new Gson().toJson(searches));
                    } catch (Exception e) {
                        // A failure is only printed; whatever searches holds at that point is
                        // still returned and posted.
                        e.printStackTrace();
                    }
                    return searches;
                }
            }, new ResultCallback4<List<HotSearch>>() {
                @Override
                public void onResult(@NonNull List<HotSearch> result) {
                    Resource<List<HotSearch>> liveDataResult = new Resource<>();
                    if (result == null || result.isEmpty()) {
                        liveDataResult.setError(-1, "网络异常,请稍后再试");
                    } else {
                        liveDataResult.setData(result);
                    }
                    searchHistoryLiveData.setValue(liveDataResult);
                }
            });
        }
    }

    /**
     * Runs on the calling thread, unlike addHistory. Writing an empty string makes readHistory
     * return an empty list, and the posted state is the same error -1 used for an empty history.
     */
    public void clearHistory() {
        KvStorage.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        Resource<List<HotSearch>> liveDataResult = new Resource<>();
        liveDataResult.setError(-1, "网络异常,请稍后再试");
        searchHistoryLiveData.setValue(liveDataResult);
    }
}
