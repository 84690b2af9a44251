/*
 * Builds two requests on the ApiHelper base. One is a one-way bandwidth report whose results are
 * discarded. The other is a banner query by position, offered either with a callback delivered on
 * the main thread or as an observable that the caller subscribes to.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;

import java.util.List;

public class NewsApi2 extends ApiHelper {
    /**
     * Both paths hang off SERVICE_PREFIX; the report path is also prefixed with getBaseUrl, while
     * the banner path goes through fromPath.
     */
    public final static String bannerUrl = StringConstants.SERVICE_PREFIX +"-news/v2/banner/find/position";
    public final static String bandwidthReportUrl = StringConstants.SERVICE_PREFIX +"-support/client/live/source/bandwidth/report";

    /*
        带宽等情况上报
     */
    public void reportBandwidth(int type, final int anchorId, final int matchId, final String tournamentId, long bd) {
        // anchorId is sent only when it is nonzero; success and failure both go to empty handlers,
        // so the caller gets no result.
        RequestBuilder builder = getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + bandwidthReportUrl));
        builder.param("bandwidthConsumption", bd)
                .param("deviceId", ResourceUtils.getDeviceId())
                .param("liveType", type)
                .param("matchId", matchId)
                .paramIf("anchorId", anchorId, anchorId != 0).param("tournamentId", tournamentId)
                .param("userId", UserSession.getUserId())
                .asObject(String.class)
                .subscribe(s -> onReportSuccess(s), e -> onReportFailure(e));
    }

    public static void onReportFailure(ApiError2 e) throws Exception { }

    public static void onReportSuccess(String s) throws Exception { }

    /*
        获取广告数据
     */
    public Disposable fetchBanners(int position, final ResultCallback11<List<CommonBannerInfo>> callback) {
        // The request runs on the ThreadPools executor and results arrive on the main thread.
        // Errors reach callback.onFailed with their code and message, and the returned Disposable
        // lets the caller cancel.
        RequestBuilder builder = getApi(RequestBuilder.fromPath(bannerUrl));
        return builder.param("client", "APP/H5")
                .param("position", position)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asList(CommonBannerInfo.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onBannerSuccess(callback, list), (ApiErrorHandler) e -> onBannerFailure(callback, e));
    }

    /**
     * Same request as fetchBanners but with no observeOn and no subscription, so the caller
     * chooses the delivery thread and the error handling.
     */
    public ApiObservable<List<CommonBannerInfo>> fetchBannersRx( int position) {
        RequestBuilder builder = getApi(RequestBuilder.fromPath(bannerUrl));
        return builder.param("client", "APP/H5")
                .param("position", position)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asList(CommonBannerInfo.class)
                .subscribeOn(ThreadPools.getExecutor());

    }

    public static void onBannerFailure(ResultCallback11<List<CommonBannerInfo>> callback, ApiError2 e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMessage());
    }

    public static void onBannerSuccess(ResultCallback11<List<CommonBannerInfo>> callback, List<CommonBannerInfo> list) throws Exception {
        callback.onSuccess(list);
    }
}
