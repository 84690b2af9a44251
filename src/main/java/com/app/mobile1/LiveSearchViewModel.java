/*
 * Holds search state for the live section and publishes each category of a keyword search
 * (anchors, rooms, matches, news, posts, teams) as a Resource in its own LiveData. setKeyword must
 * run before search, which reads the keyword both for the request and for the history update
 * started right after it. That history update runs through ThreadRunner: it puts the keyword
 * first, merges it with the stored JSON list and writes the list back capped at 25 entries. follow
 * reports its outcome through messageResult, and anchorHotComparator with topAnchorId picks the
 * hottest anchor from a list.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchLive;
import com.fennevo.mobile.baselib.data.live.data.entity.Teams;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchViewModel extends BaseViewModel {

    /**
     * Remote source for both search and follow requests.
     */
    public LiveApiRepository repository9;

    // 主播
    public MutableLiveData<Resource<List<LiveSearchAnchor>>> anchorResult = new MutableLiveData<>();
    // 直播间
    public MutableLiveData<Resource<List<LiveSearchLive>>> liveResult = new MutableLiveData<>();
    // 赛事
    public MutableLiveData<Resource<List<MatchInfo>>> matchResult = new MutableLiveData<>();
    // 新闻
    public MutableLiveData<Resource<List<InfoNews>>> newsResult = new MutableLiveData<>();
    // 动态
    public MutableLiveData<Resource<List<CommunityPostList>>> postResult = new MutableLiveData<>();
    // 球队
    public MutableLiveData<Resource<List<Teams>>> teamResult = new MutableLiveData<>();

    /**
     * Empty item on a successful follow; on failure, a status code plus message.
     */
    public StatefulLiveData<String> messageResult;

    /**
     * Handed to every search request.
     */
    public NewsListProcessor newsProcessor;
    /**
     * Shared by search and loadHistory; null here would make the request and the history merge
     * misbehave.
     */
    public String keyword;

    public LiveSearchViewModel(@NonNull Application application) {
        super(application);
        repository9 = new LiveApiRepository();
        messageResult = new StatefulLiveData<>();
        newsProcessor = new NewsListProcessor();
    }

    /**
     * 关注
     */
    public void follow(long anchorId, String token) {
        // An empty success item tells observers the follow went through. A failure with no message
        // falls back to a fixed text.
        ResultCallback5<Object> callback = new ResultCallback5<Object>(this) {

            @Override
            public void onSuccess(Object followInfo) {
                messageResult.setItem("");
            }

            @Override
            public void onFailed(int code, String message) {
                messageResult.setStatus(code, TextUtils.isEmpty(message) ? "关注失败" : message);
            }
        };
        repository9.followAnchor(token, callback);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 搜索
     */
    public void search() {
        // On success every non-null response fills each category's LiveData with that category's
        // list; a null response publishes nothing.
        ResultCallback5<LiveSearch> dataResult = new ResultCallback5<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                if (liveSearch != null) {
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();

                    Resource<List<LiveSearchAnchor>> result = new Resource<>();
                    result.setData(anchors);
                    anchorResult.setValue(result);

                    List<LiveSearchLive> liveRooms = liveSearch.getLiveRooms();
                    Resource<List<LiveSearchLive>> result2 = new Resource<>();
                    result2.setData(liveRooms);
                    liveResult.setValue(result2);

                    List<MatchInfo> matchList = liveSearch.getMatchList();
                    // Each match's time string is parsed as a long and reformatted as a yyyy-MM-dd
                    // date on the match itself before the list is published.
                    int size = matchList.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            MatchInfo matchInfo = matchList.get(i);
                            long matchTime = NumberUtils.parseLong(matchInfo.getMatchTime());
                            matchInfo.setMatchDate(DateFormatter.format(matchTime, "yyyy-MM-dd"));
                        }
                    }
                    Resource<List<MatchInfo>> result3 = new Resource<>();
                    result3.setData(matchList);
                    matchResult.setValue(result3);

                    List<InfoNews> newsList = liveSearch.getNewsList();
                    Resource<List<InfoNews>> result4 = new Resource<>();
                    result4.setData(newsList);
                    newsResult.setValue(result4);

                    List<CommunityPostList> postList = liveSearch.getPostList();
                    Resource<List<CommunityPostList>> result5 = new Resource<>();
                    result5.setData(postList);
                    postResult.setValue(result5);

                    List<Teams> teamList = liveSearch.getTeamList();
                    Resource<List<Teams>> result6 = new Resource<>();
                    result6.setData(teamList);
                    teamResult.setValue(result6);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Each of these category results carries the same failure code and message.
                Resource<List<LiveSearchAnchor>> result = new Resource<>();
                result.setError(code, message);
                anchorResult.setValue(result);

                Resource<List<LiveSearchLive>> result2 = new Resource<>();
                result2.setError(code, message);
                liveResult.setValue(result2);

                Resource<List<MatchInfo>> result3 = new Resource<>();
                result3.setError(code, message);
                matchResult.setValue(result3);

                Resource<List<InfoNews>> result4 = new Resource<>();
                result4.setError(code, message);
                newsResult.setValue(result4);

                Resource<List<CommunityPostList>> result5 = new Resource<>();
                result5.setError(code, message);
                postResult.setValue(result5);
            }
        };
        // The disposable is registered with addDisposable so the request belongs to this view
        // model.
        Disposable disposable = repository9.search(keyword, "1", newsProcessor, dataResult);
        addDisposable(disposable);
        // Starts right after the request is sent, without waiting for its result.
        loadHistoryAsync();
    }

    /**
     * 主播热度由高到低排序
     */
    public Comparator anchorHotComparator = new Comparator<AnchorInfo2>() {
        @Override
        public int compare(AnchorInfo2 lhs, AnchorInfo2 rhs) {
            // Sorts by parsed heat, highest first. For example, "120" against "80" gives dt 40, so
            // it returns -1 and "120" comes first; equal values return 0.
            String hot = lhs.getAnchorHot();
            String hot2 = rhs.getAnchorHot();
            long hotCount = NumberUtils.parseLong(hot);
            long hotCount2 = NumberUtils.parseLong(hot2);
            long dt = hotCount - hotCount2;
            if (dt > 0) {
                return -1;
            } else if (dt < 0) {
                return 1;
            }
            return 0;
        }
    };

    public final void loadHistoryAsync() {
        // loadHistory's work and the static callback are handed to ThreadRunner together.
        ThreadRunner.execute(this::loadHistory, LiveSearchViewModel::onHistoryLoaded);
    }

    private List loadHistory() throws Exception {
        // The current keyword always goes first, so the newest search heads the list.
        List historyList = new ArrayList();
        historyList.add(keyword);

        Gson gson = new Gson();
        String historyStr = KvStorage.getStringOr("key_live_search_history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> localList = null;
            try {
                // A stored value that fails to parse is logged and treated as having no history.
                localList = gson.fromJson(historyStr, new SearchHistoryType(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localList != null && localList.size() > 0) {
                // 搜索的关键词在本地记录中存在时，则先移除再存储最新的记录
                for (String history : localList) {
                    // Only the first duplicate of the keyword is removed. Breaking right after the
                    // remove keeps the for-each from going on over a modified list, which would
                    // throw. Example: stored ["b","a","c"] with keyword "a" becomes ["a","b","c"].
                    if (keyword.equals(history)) {
                        localList.remove(history);
                        break;
                    }
                }
                if (localList.size() > 0) {
                    historyList.addAll(localList);
                }
            }
        }

        // 只保留最新的25条记录
        if (historyList.size() > 25) {
            // Keeps only the 25 newest entries; the sub-list view is what gets serialized and
            // returned.
            historyList = historyList.subList(0, 25);
        }
        KvStorage.putString("key_live_search_history", gson.toJson(historyList));
        return historyList;
    }

    public static void onHistoryLoaded(List history) {
    }

    /**
     * 热度最高的主播id
     */
    public String topAnchorId(List<AnchorInfo2> anchors) {
        // Sorts the caller's list in place, then takes the first element; an empty list makes
        // get(0) throw.
        Collections.sort(anchors, anchorHotComparator);
        return anchors.get(0).getAnchorId();
    }

    public StatefulLiveData<String> getMessageResult() {
        return messageResult;
    }
}
