/*
 * Serves preload requests for the live module by turning repository streams into PreloaderResult
 * values synchronously. Each load method maps the first emitted value to a success result and
 * blocks the caller with blockingFirst until it arrives. If the stream completes with no item, the
 * prebuilt error result is returned instead.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorResponse;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/LIVE/live_service")
public class LivePreloadService implements LiveService {

    /**
     * Both repositories are created with the service instance, which is why init has nothing to
     * set up.
     */
    public LiveApiRepository liveRepository = new LiveApiRepository();
    public NewsApi2 bannerRepository = new NewsApi2();

    @Override
    public void init(Context context) {

    }

    /**
     * No subscribeOn is applied here, so the banner fetch is subscribed on the calling thread,
     * unlike the other load methods.
     */
    @Override
    public PreloaderResult loadBanners() {
        //banner数据

        return bannerRepository.fetchBannersRx(1)
                .map(new ThrowingFunction<List<CommonBannerInfo>, PreloaderResult>() {
                    @Override
                    public PreloaderResult<List<CommonBannerInfo>> apply(List<CommonBannerInfo> listBaseListResponse) {
                        return PreloaderResult.buildSucceedObj(listBaseListResponse);
                    }
                }).blockingFirst(PreloaderResult.buildErrorObj());
    }

    @SuppressLint("CheckResult")
    @Override
    public PreloaderResult loadAnchors() {
        // subscribeOn moves the fetch onto the shared executor, but blockingFirst still holds the
        // calling thread until the first item or completion.
        return liveRepository.fetchAnchor()
                .subscribeOn(ThreadPools.getExecutor())
                .map(new ThrowingFunction<Anchor, PreloaderResult>() {
                    @Override
                    public PreloaderResult<Anchor> apply(Anchor anchor) {
                        return PreloaderResult.buildSucceedObj(anchor);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

    @Override
    public PreloaderResult loadHotMatches() {
        return liveRepository.fetchHotMatches()
                .subscribeOn(ThreadPools.getExecutor())
                .map(new ThrowingFunction<List<AnchorHotMatch>, PreloaderResult>() {
                    @Override
                    public PreloaderResult<List<AnchorHotMatch>> apply(List<AnchorHotMatch> list) {
                        return PreloaderResult.buildSucceedObj(list);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

    @Override
    public PreloaderResult loadAnchorPage() {
        Map<String, String> paramsMap = new HashMap<>();
        // Requests page 1 with a page size of 1000 in a single call, rather than paging through
        // the list.
        paramsMap.put("pageNum", "1");
        paramsMap.put("pageSize", "1000");
        return liveRepository.fetchAnchorList(paramsMap)
                .subscribeOn(ThreadPools.getExecutor())
                .map(new ThrowingFunction<AnchorResponse, PreloaderResult>() {
                    @Override
                    public PreloaderResult<AnchorResponse> apply(AnchorResponse anchorResponse) {
                        return PreloaderResult.buildSucceedObj(anchorResponse);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

    /**
     * Returns a bare PreloaderResult built by neither buildSucceedObj nor buildErrorObj.
     */
    @Override
    public PreloaderResult emptyResult() {
        return new PreloaderResult();
    }
}
