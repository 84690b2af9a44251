/*
 * Builds the anchor recommendation page from two sources, a blocking hot-match fetch and the
 * parent class's anchor load, and merges both into levelList. A sorted copy goes to listLiveData
 * only when that buffer holds exactly three entries. A cache from AnchorCacheManager is preferred:
 * a ready cache is published at once, a pending one is polled through cacheCheckTask, and
 * otherwise the network path runs. bindLifecycle must run first with a non-null owner, since it
 * registers anchorsObserver and creates the handler used for polling. Separate paged flows feed
 * the focus and hot lists.
 */
package com.app.mobile1;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.MyFocusBean;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AnchorRecommendViewModel extends AnchorPageViewModel {

    /**
     * Aggregation buffer shared by the hot-match and anchor paths; it is cleared before each
     * network round and after each successful publish, so entries from one round do not carry into
     * the next.
     */
    public List<LevelComparable> levelList = new ArrayList<>();
    /**
     * Set only by loadFromNetwork and cleared by every publishRecommendResult call; while it is
     * true, both loadFromCacheOrNetwork and loadFromNetwork return without doing anything.
     */
    public boolean loading = false;
    /**
     * Supplied from outside through setListLiveData; while it is null, publishRecommendResult
     * still clears levelList but delivers nothing.
     */
    public MutableLiveData<Resource<List<ItemTyped>>> listLiveData;
    public Handler handler;
    public LiveApiRepository repository = new LiveApiRepository();
    public NewsApi2 dataSource = new NewsApi2();
    //我的关注
    public int focusPage = 1;
    /**
     * One-based page counters for the focus and hot lists; refreshFocus resets both to 1, and the
     * loadNext methods pre-increment them before requesting.
     */
    public int hotPage = 1;
    public StatefulLiveData<MyFocusBean> focusLiveData = new StatefulLiveData<>();
    //主播列表数据
    public StatefulLiveData<PagedResponse<AnchorInfo>> anchorPagesLiveData = new StatefulLiveData<>();
    public StatefulLiveData<PagedResponse<AnchorInfo>> hotPagesLiveData = new StatefulLiveData<>();

    public AnchorRecommendViewModel(@NonNull Application application) {
        super(application);
    }

    // 优先使用缓存，缓存不可用时再走网络；缓存命中则直接 setValue
    @Override
    public void loadFromCacheOrNetwork() {
        if(loading){
            return;
        }
        // 1. 优先读缓存
        if (AnchorCacheManager.getInstance().hasCache()) {
            // Restarting the count here gives cacheCheckTask its full set of rechecks for this
            // load.
            retryCount = 0;
            Logger2.debug("0xpre","主播推荐页读取缓存");
            // Cache states 2 and 3 are waited on by polling, and only state 4 publishes the cached
            // result; any other state with a cache present falls through to the network load
            // below.
            if (AnchorCacheManager.getInstance().getState() == 2
                || AnchorCacheManager.getInstance().getState() == 3) {
                // 延迟后再检查缓存状态
                handler.postDelayed(cacheCheckTask, 200L);
                return;
            } else if (AnchorCacheManager.getInstance().getState() == 4) {
                //对外部分设置数据
                listLiveData.setValue(AnchorCacheManager.getInstance().getCachedResult());
                // The paging fields are taken from the cached result so they match the list just
                // published; clearing afterwards means the cache is used only once.
                page = AnchorCacheManager.getInstance().getPage();
                hasMore = AnchorCacheManager.getInstance().hasMore();
                total = AnchorCacheManager.getInstance().getTotal();
                AnchorCacheManager.getInstance().clearCache();
                return;
            }
        }else{
            Logger2.debug("0xpre","主播推荐页从网络获取");
        }
        // 2. 缓存为空或不可用，走网络
        loadFromNetwork();
    }

    public MutableLiveData<Resource<List<AnchorInfo>>> getAnchorLiveData(){
        return anchorLiveData;
    }

    public final void clearBanners(List<CommonBannerInfo> infos) {

    }

    /**
     * Called from anchorsObserver on both success and failure; merges the anchors into levelList,
     * then tries a publish.
     */
    public final void applyAnchors(List<AnchorInfo> anchorLives,boolean success) {
        AnchorCacheManager.mergeAnchors(levelList, anchorLives);
        publishRecommendResult(success);
    }

    private void onRecommendError(ApiError2 error){
        publishRecommendResult(false);
    }

    /**
     * Only merges; the publish for this path happens in onHotMatchesLoaded once the observable
     * emits.
     */
    public final void applyHotMatches(List<AnchorHotMatch> hotMatches) {
        AnchorCacheManager.mergeHotMatches(levelList, hotMatches);
    }

    // 网络加载：清空聚合数据后重新请求
    public final void loadFromNetwork() {
        if (loading) {
            return;
        }
        // Set before the requests start, so a second call made while they run returns at the guard
        // above.
        loading = true;
        if (levelList == null) {
            levelList = new ArrayList<>();
        }
        levelList.clear();

        // The two loads run independently and both write into levelList; publishRecommendResult is
        // reached from each of them.
        startHotMatchLoad();
        super.loadFromCacheOrNetwork();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // handler is created only here, and only for a non-null owner; loadFromCacheOrNetwork and
        // cacheCheckTask post to it, so this must run with a real owner before they do.
        if (lifecycleOwner != null) {
            anchorResult.observe(lifecycleOwner, anchorsObserver);
            handler = new LifecycleHandler(lifecycleOwner);
        }
        AnchorCacheManager.getInstance().preload();
    }

    // 缓存等待：轮询 + 超时切网络
    public int retryCount = 0;
    /**
     * Each run counts one attempt. The first check comes 200 ms after the post and gives
     * retryCount 1, rechecks follow every 250 ms, and the fourth check (about 950 ms after the
     * post) switches to loadFromNetwork if state 4 has still not been reached.
     */
    public Runnable cacheCheckTask = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            if (AnchorCacheManager.getInstance().getState() == 4) {
                listLiveData.setValue(AnchorCacheManager.getInstance().getCachedResult());
                page = AnchorCacheManager.getInstance().getPage();
                hasMore = AnchorCacheManager.getInstance().hasMore();
                total = AnchorCacheManager.getInstance().getTotal();
                AnchorCacheManager.getInstance().clearCache();
            } else {
                if (retryCount <= 3) {
                    handler.postDelayed(cacheCheckTask, 250L);
                } else {
                    loadFromNetwork();
                }
            }
        }
    };


    /**
     * Any failure, including a null result or an exception while merging, becomes an empty list
     * with success false, so the anchor path still reaches publishRecommendResult and clears
     * loading.
     */
    public Observer<Resource<List<AnchorInfo>>> anchorsObserver = new Observer<Resource<List<AnchorInfo>>>() {
        @Override
        public void onChanged(Resource<List<AnchorInfo>> result) {
            try {
                if (result!=null && result.isSuccessed()) {
                    applyAnchors(result.getData(),true);
                } else {
                    applyAnchors(new ArrayList<AnchorInfo>(),false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                applyAnchors(new ArrayList<AnchorInfo>(),false);
            }
        }
    };

    public final void startHotMatchLoad(){
        addDisposable(ApiObservable.<List>create(this::fetchHotMatches)
            .subscribe(this::onHotMatchesLoaded, (ApiErrorHandler) this::onRecommendError));
    }

    /**
     * Blocks on the hot-match future. A failed fetch is only logged and null is passed to
     * applyHotMatches, so the observable still emits levelList and onHotMatchesLoaded runs instead
     * of onRecommendError.
     */
    private void fetchHotMatches(CancellableObserver observer) throws Exception {
        Future<List<AnchorHotMatch>> hotMatchFuture = repository.fetchHotMatches().toFuture();
        List<AnchorHotMatch> hotMatches = null;
        try {
            hotMatches = hotMatchFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e("anchor", "subscribe: ", e);
        }
        clearBanners(null);
        applyHotMatches(hotMatches);
        observer.onNext(levelList);
    }

    private void onHotMatchesLoaded(List list) throws Exception {
        publishRecommendResult(true);
    }

    /**
     * The result is built from a sorted copy, so clearing levelList afterwards does not empty the
     * published list. With three entries the buffer is sorted by levelComparator, copied, cleared
     * and sent. With two entries nothing is sent and both stay in levelList for the next merge.
     */
    public final void publishRecommendResult(boolean isSuccess) {
        Logger2.debug("0xpre","onResultBack="+isSuccess);
        loading = false;
        Resource resultData = new Resource<>();
        try {
            if (levelList != null && levelList.size() == 3) {
                Collections.sort(levelList, AnchorCacheManager.levelComparator);
                resultData.setData(new ArrayList<>(levelList));
            } else {
                resultData.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultData.setError(-1, "网络异常");
        }

        if (levelList != null && levelList.size() == 3) {
            levelList.clear();
            Logger2.debug("0xpre","主播推荐页获取数据获取成功1");
            if (listLiveData != null) {
                listLiveData.setValue(resultData);
            }
        }
    }

    private void onHotPageLoaded(PagedResponse<AnchorInfo> response) throws Exception {
        hotPagesLiveData.postItem(response);
    }

    private void onHotPageError(ApiError2 error) throws Exception {
        hotPagesLiveData.postStatus(error.getCode(), error.getMsg());
    }

    private void onFocusPageLoaded(PagedResponse<AnchorInfo> response) throws Exception {
        anchorPagesLiveData.postItem(response);
    }

    private void onFocusPageError(ApiError2 error) throws Exception {
        anchorPagesLiveData.postStatus(error.getCode(), error.getMsg());
    }

    @Override
    public void loadAnchorList() {
        // 主播列表请求，参数固定为第1页、每页1000条
        Map<String, String> params = new HashMap<>();
        // Fixed request for page 1 with size 1000; the response goes to the parent's result
        // LiveData, not to the paged LiveData fields.
        params.put("pageNum", 1 + "");
        params.put("pageSize", 1000 + "");
        repository.fetchAnchorPage(params, getResultLiveData());
    }

    /**
     * Same steps as loadFromNetwork but without the loading guard and without setting the flag, so
     * it starts a round even while one is running.
     */
    public void resetAndLoad() {
        // 重置推荐页内部聚合状态，清掉上一轮首页数据
        if (levelList == null) {
            levelList = new ArrayList<>();
        }
        levelList.clear();
        startHotMatchLoad();
        super.loadFromCacheOrNetwork();
    }

    public void loadNextHotPage() {
        // Pre-increment: from the initial value 1 the first call requests page 2, since page 1 is
        // fetched by refreshFocus. The counter stays advanced if the request fails.
        int p = ++hotPage;
        addDisposable(repository.fetchRecommendAnchors(p).subscribe(this::onHotPageLoaded, (ApiErrorHandler) this::onHotPageError));
    }

    public void loadNextFocusPage() {
        // Without a login, focusLiveData gets status -1 with an empty message and focusPage is
        // left unchanged.
        if(!UserSession.isLogin()){
            focusLiveData.postStatus(-1,"");
            return;
        }
        int p = ++focusPage;
        addDisposable(repository.fetchAttentionAnchors(p).subscribe(this::onFocusPageLoaded, (ApiErrorHandler) this::onFocusPageError));
    }

    /**
     * Both requests are started before either is awaited, so they run concurrently; a failed one
     * is logged and left null inside the MyFocusBean instead of failing the whole result.
     */
    private void fetchFocusPages(CancellableObserver observer) throws Exception {
        Future<PagedResponse<AnchorInfo>> attFuture = repository.fetchAttentionAnchors(focusPage).toFuture();
        Future<PagedResponse<AnchorInfo>> recFuture = repository.fetchRecommendAnchors(hotPage).toFuture();

        PagedResponse<AnchorInfo> focusRes = null;
        PagedResponse<AnchorInfo> recRes = null;
        try {
            focusRes = attFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e("focus", "subscribe: ", e);
        }

        try {
            recRes = recFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e("focus", "subscribe: ", e);
        }

        observer.onNext(new MyFocusBean(focusRes,recRes));
    }
    public void refreshFocus(){
        // After this reset the loadNext methods continue from page 2.
        focusPage = 1;
        hotPage = 1;
        addDisposable(ApiObservable.<MyFocusBean>create(this::fetchFocusPages).subscribe(this::onFocusBeanLoaded, (ApiErrorHandler) this::onFocusBeanError));
    }

    private void onFocusBeanLoaded(MyFocusBean myFocusBean) throws Exception {
        focusLiveData.postItem(myFocusBean);
    }
    private void onFocusBeanError(ApiError2 error) throws Exception {
        focusLiveData.postStatus(error.getCode(), error.getMsg());
    }

    public void setListLiveData(MutableLiveData<Resource<List<ItemTyped>>> listLiveData){
        this.listLiveData = listLiveData;
    }

    public  void  reloadAll(){
        // Clears the parent's loadMore flag before reloading the fixed first page.
        loadMore = false;
        loadAnchorList();
    }
}
