package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.base.user.bean.ActRule;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.InfoHotList;
import com.fennevo.mobile.user.entity.CommunityPost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the home, label, hot news and community screens.
 */
public class MatchApi extends ApiHelper {
    public static final String MatchLabelMapUrl = StringConstants.BASE_PREFIX + "-score/lable/matchLableMap";
    public static final String ActRuleUrl = StringConstants.BASE_PREFIX + "-news/app/act/rule";
    public static final String HotListUrl = StringConstants.BASE_PREFIX + "-news/app/news/hot/list";
    public static final String HotTopListUrl = StringConstants.BASE_PREFIX + "-news/app/news/hot/top";
    public static final String CommunityPostListUrl = StringConstants.BASE_PREFIX + "-news/app/community/post/list";

    public Context context;

    public void prepare() {
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public Disposable fetchLabelMap(String matchId, String labeType, ResultCallback5<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", labeType);
        return getRequest(getBaseUrl() + MatchLabelMapUrl, map, String.class, callback);
    }

    public Disposable fetchLabelList(String matchId, String labeType, ResultCallback5<List<IndexLableLetterBean>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", labeType);
        return getRequestList(getBaseUrl() + IndexRepository.LabelListLetterUrl, map, IndexLableLetterBean.class, callback);
    }

    public Disposable getActRule(ResultCallback5<ActRule> callback) {
        return getRequest(getBaseUrl() + ActRuleUrl, null, ActRule.class, callback);
    }

    /**
     * topOnly asks for the pinned hot list only; the other values narrow the list when given.
     */
    public Disposable getHotList(boolean topOnly, String categoryId, String mediaType, String sportType, String targetId,
                                 Map<String, String> params, ResultCallback5<InfoHotList> callback) {
        Map<String, String> map = params == null ? new HashMap<>() : params;
        putIfPresent(map, "categoryId", categoryId);
        putIfPresent(map, "mediaType", mediaType);
        putIfPresent(map, "sportType", sportType);
        putIfPresent(map, "targetId", targetId);
        return getRequest(getBaseUrl() + (topOnly ? HotTopListUrl : HotListUrl), map, InfoHotList.class, callback);
    }

    public Disposable fetchCommunityPosts(int page, ResultCallback11<CommunityPost> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + CommunityPostListUrl))
                .add("pageNum", page)
                .add("pageSize", 20)
                .asData(CommunityPost.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> callback.onFailed(error.getCode(), error.getMsg()));
    }

    /**
     * url is used as given. The result goes to onSuccess whatever its code; transport errors go to
     * onFailed.
     */
    public Disposable postRequest(String url, HttpCallback<CollectResult> callback) {
        return getApi(RequestBuilder.postJson(url))
                .asClass(CollectResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), error -> callback.onFailed(error.getCode(), error.getMsg()));
    }

    public static void putIfPresent(Map<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }
}
