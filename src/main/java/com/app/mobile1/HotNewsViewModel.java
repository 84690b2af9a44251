/*
 * View-model for a hot-news list whose refresh joins two requests, the hot list and the banners,
 * before it publishes anything. loadingCount holds how many callbacks are outstanding. Each
 * callback stores its result and calls finishLoad, which acts only when the count reaches zero. It
 * then merges top blocks and the current news page into one list, builds header data, advances
 * paging and posts to newsLiveData on refresh or moreNewsLiveData on load-more. loadRule runs
 * apart from this join.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.base.user.bean.ActRule;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoListParam;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.BulletBlocks;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.InfoHotHeaderData;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.InfoHotList;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.NewsTopBlocks;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.SpecialBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotNewsViewModel extends BaseViewModel {
    /**
     * Serves both the hot list and the activity rule.
     */
    public MatchApi hotRepository = new MatchApi();
    public NewsApi2 bannerRepository = new NewsApi2();
    public MutableLiveData<Resource<List<InfoNews>>> newsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> moreNewsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<InfoHotHeaderData>> headerLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<ActRule>> ruleLiveData = new MutableLiveData<>();
    public List<CommonBannerInfo> banners;
    public InfoHotList hotData;
    public List<BulletBlocks> bulletBlocks;
    public SpecialBlocks specialBlocks;
    /**
     * Set by finishLoad: true when banners or bullet blocks are non-empty or special blocks exist.
     */
    public boolean hasData = false;
    public int pageNum = 1, pageSize = 15, totalCount;
    public boolean topOnly = false, hasMore, refreshing;
    public InfoListParam queryParam = new InfoListParam();
    /**
     * Refresh sets 2 and loadMore sets 1; finishLoad decrements once per callback.
     */
    public int loadingCount = 0;
    public HotNewsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Not counted in loadingCount; success and failure each post a Resource to ruleLiveData, and
     * failure carries the code and message.
     */
    public void loadRule() {
        hotRepository.getActRule(new ResultCallback5<ActRule>(this) {
            @Override
            public void onSuccess(ActRule actRule) {
                Resource<ActRule> result = new Resource<>();
                result.setData(actRule);
                ruleLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<ActRule> result = new Resource<>();
                result.setError(code, msg);
                ruleLiveData.setValue(result);
            }
        });
    }

    /**
     * Example: pageNum 3 and pageSize 15 give {"pageNum": "3", "pageSize": "15"}.
     */
    public final Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    /**
     * Both outcomes call finishLoad so the count still reaches zero; a failure clears hotData so
     * an old page is not reused.
     */
    public final ResultCallback5<InfoHotList> hotCallback() {
        return new ResultCallback5<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList infoHotList) {
                hotData = infoHotList;
                finishLoad();
            }

            @Override
            public void onFailed(int code, String msg) {
                hotData = null;
                finishLoad();
            }
        };
    }

    public void loadNews() {
        hotRepository.getHotList(this.topOnly, this.queryParam.getCategoryId(), this.queryParam.getMediaType(), this.queryParam.getSportType(), this.queryParam.getTargetId(), this.buildParams(), this.hotCallback());
    }

    public void loadBanners() {
        // A failed banner request clears banners, so the header never shows banners from an
        // earlier load.
        this.bannerRepository.fetchBanners(2, new ResultCallback5<List<CommonBannerInfo>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                banners = null;
                finishLoad();
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                banners = list;
                finishLoad();
            }
        });
    }

    public void loadMore() {
        // With no more pages, no request is made and loadingCount is left alone; the
        // Integer.MAX_VALUE code sets this case apart from the Integer.MIN_VALUE no-data code.
        if (hasMore) {
            loadingCount = 1;
            this.loadNews();
        } else {
            Resource<List<InfoNews>> result = new Resource<>();
            result.setError(Integer.MAX_VALUE, "已加载全部");
            moreNewsLiveData.setValue(result);
        }
    }

    public final void finishLoad() {
        // With a refresh, whichever of the two callbacks returns second builds the result,
        // whatever their order.
        --loadingCount;
        if (loadingCount == 0) {
            Resource result = new Resource();
            Resource<InfoHotHeaderData> headerResult = new Resource<>();
            List<Object> dataList = new ArrayList<>();
            bulletBlocks = null;
            specialBlocks = null;
            if (hotData != null) {
                // Header blocks and top blocks are taken only on refresh; a load-more appends news
                // only, and the header fields stay null.
                if (refreshing) {
                    bulletBlocks = hotData.getBulletBlocks();
                    specialBlocks = hotData.getSpecialBlocks();
                    List<NewsTopBlocks> topBlocks = hotData.getNewsTopBlocks();
                    if (topBlocks != null && topBlocks.size() > 0) {
                        dataList.addAll(topBlocks);
                    }
                }
                ResponseListBean<InfoNews> list = hotData.getNews();
                if (list != null) {
                    if (list.list != null && list.list.size() > 0) {
                        // Example: pageNum 1 with totalPage 3 sets hasMore true and pageNum 2; on
                        // page 3 hasMore turns false. An empty page leaves paging unchanged.
                        hasMore = pageNum < list.totalPage;
                        pageNum += 1;
                        totalCount = list.totalCount;
                        dataList.addAll(list.list);
                    }
                }
            }
            boolean bannerIfNotEmpty = banners != null && !banners.isEmpty();
            boolean bulletIfNotEmpty = bulletBlocks != null && !bulletBlocks.isEmpty();
            hasData = bannerIfNotEmpty || bulletIfNotEmpty || specialBlocks != null;
            InfoHotHeaderData hotHeaderData = new InfoHotHeaderData(banners, bulletBlocks, specialBlocks);
            headerResult.setData(hotHeaderData);
            // A refresh with header content counts as success even when the list is empty; success
            // is flagged only when banners are present.
            if ((refreshing && hasData) || dataList.size() > 0) {
                result.setData(dataList);
                result.setSuccessed(bannerIfNotEmpty);
            } else {
                result.setError(Integer.MIN_VALUE, "暂无数据");
            }
            MutableLiveData<Resource<List<InfoNews>>> liveData;
            // The header is posted only on a refresh that found header content.
            if (refreshing) {
                if (hasData) {
                    headerLiveData.setValue(headerResult);
                }
                liveData = newsLiveData;
            } else {
                liveData = moreNewsLiveData;
            }
            liveData.setValue(result);
            // Cleared after posting, so the next finishLoad, from loadMore, goes to
            // moreNewsLiveData.
            refreshing = false;
        }
    }

    public void refresh() {
        // The count is set before either request starts, since each callback decrements it.
        loadingCount = 2;
        this.resetPaging();
        this.loadNews();
        this.loadBanners();
    }

    public final void resetPaging() {
        pageNum = 1;
        hasMore = false;
        refreshing = true;
    }

    public void setTopOnly(boolean flag) {
        this.topOnly = flag;
    }

    public void setQueryParam(InfoListParam param) {
        this.queryParam = param;
    }
}
