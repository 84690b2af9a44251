package com.app.mobile1;

import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;

import com.fennevo.mobile.circle.model.entity.CircleSortBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityPostBean;

import java.util.List;

/**
 * The community's circles: the hot circles and one circle's detail.
 */
public class CircleRepository extends ApiHelper {
    public static final String hotCirclesUrl = StringConstants.API_PREFIX + "-news/app/circle/hot/list";
    public static final String circleDetailUrl = StringConstants.API_PREFIX + "-news/app/circle/detail";
    public static final String circlePostsUrl = StringConstants.API_PREFIX + "-news/app/circle/post/list";

    public Disposable loadHotCircles(ResultCallback5<List<CircleHotItemBean>> callback) {
        return getInfoApi(RequestBuilder.get(getBaseUrl() + hotCirclesUrl))
                .asDataList(CircleHotItemBean.class)
                .to(HeaderUtils.<List<CircleHotItemBean>>forOwner(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable getCircleDetail(long circleId, ApiCallback<CircleHotItemBean> callback) {
        return getInfoApi(RequestBuilder.get(getBaseUrl() + circleDetailUrl))
                .add("circleId", circleId)
                .asData(CircleHotItemBean.class)
                .to(HeaderUtils.<CircleHotItemBean>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** One page of a circle's posts, filtered and sorted as the sort state says. */
    public Disposable loadCirclePosts(CircleSortBean sort, int pageNum, int pageSize, ApiCallback<CommunityPostBean> callback) {
        return getInfoApi(RequestBuilder.get(getBaseUrl() + circlePostsUrl))
                .add("circleId", sort.getCircleId())
                .add("recommendStatus", sort.getRecommendStatus())
                .add("sort", sort.getSort())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asData(CommunityPostBean.class)
                .to(HeaderUtils.<CommunityPostBean>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
}
