/*
 * Loads the home screen's banners, matches, rankings, topic chats, filter groups and a
 * subscription count, and posts each result to its own LiveData. Every load method builds its
 * request parameters and hands an anonymous ResultCallback11 to ProphecyApi or NewsApi2. The
 * callback's onSuccess checks and reshapes the data and wraps it in a Resource, while onFailed
 * wraps an error code and message. loadMatches records the earliest match time in
 * earliestMatchTime, and the refresh listener set up by observeRefreshEvents reads it to decide
 * whether to reload matches. Filter groups pass through selectFilters before they are published.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.MatchItemWholeBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads each home-screen section into its own LiveData as a Resource holding either data or
 * an error. Every request's subscription is passed to addDisposable.
 */
public class HomeViewModel2 extends BaseViewModel {

    /**
     * repository20 serves the filter groups, subscription count, matches, rankings and topic
     * chats; commonRepository serves only the banners.
     */
    public ProphecyApi repository20 = new ProphecyApi();
    public NewsApi2 commonRepository = new NewsApi2();

    public MutableLiveData<Resource<List<CommonBannerInfo>>> bannerLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchItemWholeBean>>> matchLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankingLiveData = new MutableLiveData<>();

    /**
     * Filled by loadPrimaryFilters (group 1), while materialFilterSecondLiveData below is filled
     * by loadSecondaryFilters (group 2).
     */
    public MutableLiveData<Resource<MaterialFilterGroup>> materialFilterLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<MaterialFilterGroup>> materialFilterSecondLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<TopicChatConversation>>> topicChatLiveData = new MutableLiveData<>();
    /**
     * Holds the subscription count text; a failed request posts an empty string as data, not an
     * error.
     */
    public StatefulLiveData<String> stringLiveData = new StatefulLiveData<>();
    public int pageIndex = 0;

    /**
     * Smallest non-zero match time from the last successful loadMatches. It stays Long.MAX_VALUE
     * when there were no matches, the request failed, an exception was thrown or every time was
     * zero, and that value turns off the match refresh in observeRefreshEvents.
     */
    public long earliestMatchTime = Long.MAX_VALUE;

    public HomeViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests filter group 2. Every filter in the all, jc, hot and five lists is marked selected
     * before the group is published, so observers get it fully preselected.
     */
    public void loadSecondaryFilters() {
        Disposable observer = repository20.queryFilterGroup(2,
                new ResultCallback11<MaterialFilterGroup>() {
                    @Override
                    public void onSuccess(MaterialFilterGroup data) {
                        if (data != null) {
                            selectFilters(data.getAll());
                            selectFilters(data.getJc());
                            selectFilters(data.getHot());
                            selectFilters(data.getFive());

                            Resource<MaterialFilterGroup> result = new Resource<>();
                            result.setData(data);
                            materialFilterSecondLiveData.setValue(result);

                        } else {
                            // A null group is sent through this callback's own onFailed, so
                            // observers receive an error Resource with code -1 and an empty
                            // message.
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Resource<MaterialFilterGroup> result = new Resource<>();
                        // The incoming code is discarded: filter-group errors always carry -1.
                        result.setError(-1, message);
                        materialFilterSecondLiveData.setValue(result);
                    }
                });

        addDisposable(observer);
    }

    public void loadSingleString() {
        // Logged-out users get no request, and stringLiveData keeps whatever value it already had.
        if (!UserSession.isLogin()) {
            return;
        }
        addDisposable(repository20.querySubscriptionCount(new ResultCallback11<String>() {
            @Override
            public void onSuccess(String s) {
                Resource<String> result = new Resource<>();
                result.setData( s );
                stringLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> result = new Resource<>();
                result.setData( "" );
                stringLiveData.setValue(result);
            }
        }));
    }

    /**
     * Same flow as loadSecondaryFilters, but it requests group 1 and publishes to
     * materialFilterLiveData.
     */
    public void loadPrimaryFilters() {
        Disposable observer = repository20.queryFilterGroup(1,
                new ResultCallback11<MaterialFilterGroup>() {
                    @Override
                    public void onSuccess(MaterialFilterGroup data) {
                        if (data != null) {
                            selectFilters(data.getAll());
                            selectFilters(data.getJc());
                            selectFilters(data.getHot());
                            selectFilters(data.getFive());

                            Resource<MaterialFilterGroup> result = new Resource<>();
                            result.setData(data);
                            materialFilterLiveData.setValue(result);
                        } else {
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Resource<MaterialFilterGroup> result = new Resource<>();
                        result.setError(-1, message);
                        materialFilterLiveData.setValue(result);
                    }
                });

        addDisposable(observer);
    }

    /**
     * Always asks for the first page of five matches; loadMore is sent as isNew, and the refresh
     * listener passes 1.
     */
    public void loadMatches(int loadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        // isNew goes in as an Integer while the paging values are Strings, which is why the map is
        // Object-valued.
        params.put( "isNew", loadMore );

        Disposable observer = repository20.queryMatchItems(params, new ResultCallback11<List<MatchItemWholeBean>>() {
            @Override
            public void onSuccess(List<MatchItemWholeBean> data) {
                Resource<List<MatchItemWholeBean>> result = new Resource<>();
                try {
                    if (data != null && !data.isEmpty()) {
                        result.setData(data);
                        // Zero times and null items are skipped. For times 1700, 0 and 1500 the
                        // result is 1500; if every time is zero the value stays Long.MAX_VALUE
                        // even though the list is published.
                        long minMatchTime = Long.MAX_VALUE;
                        for (MatchItemWholeBean matchItemBean : data) {
                            if (matchItemBean != null) {
                                if (matchItemBean.getMatchTime() != 0) {
                                    minMatchTime
                                            = Math.min(minMatchTime, matchItemBean.getMatchTime());
                                }
                            }
                        }
                        earliestMatchTime = minMatchTime;
                    } else {
                        // An empty or null list becomes an error with Integer.MIN_VALUE and the
                        // fixed no-data text, which keeps it apart from the server codes passed
                        // through onFailed.
                        result.setError(Integer.MIN_VALUE, "暂无数据");
                        earliestMatchTime = Long.MAX_VALUE;
                    }
                } catch (Exception ex) {
                    // Any exception while scanning is reported like an empty list and also resets
                    // the refresh marker.
                    ex.printStackTrace();
                    result.setError(Integer.MIN_VALUE, "暂无数据");
                    earliestMatchTime = Long.MAX_VALUE;
                }

                matchLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MatchItemWholeBean>> result = new Resource<>();
                // The server code is kept, and a blank message is replaced by the fixed
                // network-error text.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                earliestMatchTime = Long.MAX_VALUE;
                matchLiveData.setValue(result);
            }
        });

        addDisposable(observer);
    }

    /**
     * Maps 1 to WIN, 2 to RESPONSE and 3 to STREAK; any other value, including 0, gives an empty
     * string.
     */
    public final String toRankTypeEnum(int rankType) {
        return rankType == 1 ? "WIN" : rankType == 2 ? "RESPONSE" : rankType == 3 ? "STREAK" : "";
    }

    /**
     * Requests one page of 15 weekly rankings with the DEFAULT play type. Only rankType 0 adds
     * labelType 1.
     */
    public void loadRankings(int rankType) {
        Map<String, String> params = new HashMap<>();
        params.put( "dateRange", "WEEK" );
        params.put( "pageNum", "1" );
        params.put( "pageSize", "15" );
        if (rankType == 0){
            params.put( "labelType", "1" );
        }
        params.put( "playType", "DEFAULT" );
        // For 0 the explicit empty string equals what toRankTypeEnum(0) would return.
        params.put("rankTypeEnum", rankType==0?"":toRankTypeEnum(rankType));

        Disposable observer = repository20.queryRankingList(params,
                new ResultCallback11<List<ProphecyListBean.RankingBean>>() {
                    @Override
                    public void onSuccess(List<ProphecyListBean.RankingBean> data) {
                        Resource<List<ProphecyListBean.RankingBean>> result = new Resource<>();
                        try {
                            if (data != null && !data.isEmpty()) {
                                // Every rank type rewrites responseRate into display text. Type 2
                                // appends "%" to a non-empty rate ("85" becomes "85%", an empty
                                // rate stays empty). Type 3 shows continuousRed plus the suffix.
                                // Type 1 joins the formatted sum and win counts with the character
                                // 中. Any other type gets the fixed label 名家.
                                if (rankType == 2) {
                                    for( ProphecyListBean.RankingBean bean : data ){
                                        String responseRate = bean.getResponseRate();
                                        if (!TextUtils.isEmpty(responseRate))responseRate+="%";
                                        bean.setResponseRate(responseRate);
                                    }
                                } else if (rankType == 3) {
                                    for( ProphecyListBean.RankingBean bean : data ){
                                        bean.setResponseRate(bean.getContinuousRed()+ StringConstants.continuousRedSuffix);
                                    }
                                } else if (rankType == 1) {
                                    for( ProphecyListBean.RankingBean bean : data ){
                                        // winCount is concatenated with "" to turn it into a
                                        // String before formatting, while sumCount is passed as it
                                        // is.
                                        bean.setResponseRate(NumberUtils.formatValue(bean.getSumCount())+"中"+NumberUtils.formatValue(bean.getWinCount()+""));
                                    }
                                }else{
                                    for( ProphecyListBean.RankingBean bean : data ){
                                        bean.setResponseRate("名家");
                                    }
                                }

                                result.setData(data);
                            } else {
                                result.setError(Integer.MIN_VALUE, "暂无数据");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            result.setError(Integer.MIN_VALUE, "暂无数据");
                        }

                        rankingLiveData.setValue(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Resource<List<ProphecyListBean.RankingBean>> result = new Resource<>();
                        result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);

                        rankingLiveData.setValue(result);
                    }
                });

        addDisposable(observer);
    }

    /**
     * Besides direct calls, this also runs on each ten-second refresh event that
     * observeRefreshEvents registers.
     */
    public void loadTopicChats() {
        Disposable observer = repository20.queryTopicChatRooms(new ResultCallback11<List<TopicChatConversation>>() {
            @Override
            public void onSuccess(List<TopicChatConversation> data) {
                Resource<List<TopicChatConversation>> result = new Resource<>();
                try {
                    if (data != null && !data.isEmpty()) {
                        result.setData(data);
                    } else {
                        result.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    result.setError(Integer.MIN_VALUE, "暂无数据");
                }

                topicChatLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<TopicChatConversation>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);

                topicChatLiveData.setValue(result);
            }
        });

        addDisposable(observer);
    }

    /**
     * Both listeners are registered through LiveEventBus with the fragment as lifecycle owner, so
     * they are bound to that fragment.
     */
    public void observeRefreshEvents( Fragment fragment){
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class)
                .observe(fragment, new Observer<Placeholder>() {
                    @Override
                    public void onChanged(Placeholder s) {
                        // Long.MAX_VALUE means the last match load gave nothing with a time, so a
                        // score refresh is ignored; otherwise matches are reloaded with isNew set
                        // to 1.
                        if (earliestMatchTime == Long.MAX_VALUE){
                            return;
                        }else{
                            loadMatches(1);
                        }
                    }
                });

        // The ten-second topic-chat refresh is registered only when isPrivateChatBlocked() is true
        // at the moment of this call; later changes to that setting do not add or remove the
        // listener.
        boolean bRoommate = PrivateChatSettings.isPrivateChatBlocked();
        if (bRoommate){
            LiveEventBus.get("KEY_REFRESH_RATE_10S", Placeholder.class).observe(fragment, event -> {
                onTenSecondRefresh( event );
            });
        }
    }

    /**
     * The event payload is ignored; each event only reloads the topic chats.
     */
    private void onTenSecondRefresh( Placeholder o ){
        loadTopicChats();
    }

    /**
     * Fetches banners of type 3 from commonRepository.
     */
    public void loadBanners() {
        Disposable observer = commonRepository.fetchBanners(3,
                new ResultCallback11<List<CommonBannerInfo>>() {
                    @Override
                    public void onSuccess(List<CommonBannerInfo> data) {
                        try {
                            if (data != null && !data.isEmpty()) {
                                Resource<List<CommonBannerInfo>> result = new Resource<>();
                                result.setData(data);

                                bannerLiveData.setValue(result);
                            } else {
                                // An empty or null list is routed to onFailed, so the published
                                // error has code -1 and an empty message.
                                onFailed(-1, "");
                            }
                        } catch (Exception ex) {
                            // An exception is only printed, and no Resource is posted, so
                            // bannerLiveData keeps its previous value.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        try {
                            Resource<List<CommonBannerInfo>> result = new Resource<>();
                            // As with the filter groups, the incoming code is replaced by -1.
                            result.setError(-1, message);

                            bannerLiveData.setValue(result);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

        addDisposable(observer);
    }

    /**
     * Null or empty lists and null entries are skipped; every remaining filter gets both
     * lastSelected and selected set to true.
     */
    public final void selectFilters(List<MaterialFilter> list) {
        if (list == null || list.isEmpty() ) return;

        for( MaterialFilter filter : list ){
            if( filter == null ) continue;

            filter.setLastSelected( true );
            filter.setSelected( true );
        }
    }

}
