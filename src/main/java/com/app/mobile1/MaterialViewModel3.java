/*
 * ViewModel that loads the data for a material screen and publishes each result as a Resource on
 * its own LiveData. Each load method builds request parameters and calls ProphecyApi with a
 * ResultCallback11. The callback wraps either the data or an error code and message in a new
 * Resource and sets it on the matching LiveData. The returned disposable is handed to
 * addDisposable. loadMaterialDetail and loadMaterialBuys read the id from materialParams, so
 * setMaterialParams has to be called first unless the default params already hold the wanted id.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialAuthorSchemeList;
import com.fennevo.mobile.kqd2.model.entity.MaterialBuy;
import com.fennevo.mobile.kqd2.model.entity.MaterialBuyList;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetail;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialViewModel3 extends BaseViewModel {

    public final ProphecyApi prophecyRepository = new ProphecyApi();
    public final ArticleApi rankingRepository = new ArticleApi();

    /**
     * Default params object, so getId() has a target before setMaterialParams replaces it.
     */
    public MaterialDetailParams materialParams = new MaterialDetailParams();

    public MutableLiveData<Resource<MaterialDetail>> detailLiveData = new MutableLiveData<>();  // 详情
    public MutableLiveData<Resource<List<MaterialData>>> dataListLiveData = new MutableLiveData<>(); // 作者其他推荐
    public MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankingLiveData = new MutableLiveData<>(); // 榜单
    public MutableLiveData<Resource<List<MaterialBuy>>> buyListLiveData = new MutableLiveData<>(); // 购买列表
    /**
     * Becomes true after a successful buy-list load and false after a failed one; it stays false
     * until the first callback arrives.
     */
    public boolean buyListLoaded = false; // 购买列表是否加载成功
    public MutableLiveData<Resource<MaterialDetail>> shareDetailLiveData = new MutableLiveData<>();

    public MaterialViewModel3(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载详情
     */
    public void loadMaterialDetail() {
        addDisposable(prophecyRepository.queryMatchDetail(materialParams.getId(), new ResultCallback11<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail result) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setData(result);
                // LiveData.setValue must run on the main thread, so this relies on the repository
                // delivering callbacks there.
                detailLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setError(errCode, errMsg);
                detailLiveData.setValue(resource);
            }
        }));
    }

    /**
     * 作者其他推荐
     */
    public void loadAuthorSchemes(String authorId, String materialId) {

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        // Requests page 1 with a page size of 1, so each call asks for a single other scheme.
        params.put("pageSize", "1");
        addDisposable(prophecyRepository.queryAuthorOtherProphecies(authorId, materialId, params, new ResultCallback11<MaterialAuthorSchemeList>() {
            @Override
            public void onSuccess(MaterialAuthorSchemeList result) {
                if (result != null) {
                    List<MaterialData> list = result.list;
                    Resource<List<MaterialData>> resource = new Resource<>();
                    // result.list is passed on as is, so observers can receive a success Resource
                    // holding a null list.
                    resource.setData(list);
                    dataListLiveData.setValue(resource);
                } else {
                    // A null result is published as success with an empty list rather than as an
                    // error.
                    Resource<List<MaterialData>> resource = new Resource<>();
                    resource.setData(new ArrayList<MaterialData>());
                    dataListLiveData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<MaterialData>> resource = new Resource<>();
                resource.setError(errCode, errMsg);
                dataListLiveData.setValue(resource);
            }
        }));
    }

    /**
     * 榜单
     */
    public void loadRanking() {
        final Map<String, String> params = new HashMap<>();
        params.put("dateRange", "");
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        params.put("playType", "DEFAULT");
        params.put("rankTypeEnum", "");
        params.put("labelType", "1");
        addDisposable(prophecyRepository.queryRankingList(params, new ResultCallback11<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> recyclerViewData) {
                Resource<List<ProphecyListBean.RankingBean>> resource = new Resource<>();
                // A null or empty list is turned into an error with code Integer.MIN_VALUE, so
                // observers can tell "nothing ranked" from a real failure only by that code.
                if (recyclerViewData != null && !recyclerViewData.isEmpty()) {
                    resource.setData(recyclerViewData);
                } else {
                    resource.setError(Integer.MIN_VALUE, "");
                }
                rankingLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<ProphecyListBean.RankingBean>> resource = new Resource<>();
                // A null message is normalised here, so observers of the ranking never receive a
                // null message.
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "" : errMsg);
                rankingLiveData.setValue(resource);
            }
        }));
    }

    /**
     * 购买列表
     */
    public void loadMaterialBuys() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        // Uses the same materialParams id as loadMaterialDetail, with the first 20 buyers per
        // request.
        addDisposable(prophecyRepository.queryBuyList(materialParams.getId(), params, new ResultCallback11<MaterialBuyList>() {
            @Override
            public void onSuccess(MaterialBuyList result) {
                if (result != null) {
                    List<MaterialBuy> list = result.list;
                    Resource<List<MaterialBuy>> resource = new Resource<>();
                    resource.setData(list);
                    buyListLiveData.setValue(resource);
                } else {
                    Resource<List<MaterialBuy>> resource = new Resource<>();
                    resource.setData(new ArrayList<MaterialBuy>());
                    buyListLiveData.setValue(resource);
                }
                // The flag is set after setValue, which notifies active observers synchronously,
                // so an observer that reads buyListLoaded during that notification still sees the
                // previous value.
                buyListLoaded = true;
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<MaterialBuy>> resource = new Resource<>();
                resource.setError(errCode, errMsg);
                buyListLiveData.setValue(resource);
                buyListLoaded = false;
            }
        }));
    }

    public void loadVideoUrl(String item, ResultCallback11<String> response) {
        // Forwards to likeProphecy with the caller's callback, so nothing is published on this
        // ViewModel's LiveData.
        this.addDisposable(prophecyRepository.likeProphecy(item, response));
    }

    public void setMaterialParams(MaterialDetailParams materialParams) {
        this.materialParams = materialParams;
    }

    /**
     * The raw callback is forwarded unchanged: true calls attendPost and false calls
     * cancelPostAttention, both with the same request id.
     */
    public void toggleMaterialFollow(int requestId, boolean isFollow, ResultCallback11 response) {
        if (isFollow) {
            this.addDisposable(rankingRepository.attendPost(requestId, response));
        } else {
            this.addDisposable(rankingRepository.cancelPostAttention(requestId, response));
        }
    }

    public void loadShareDetail(final String item) {
        // Goes through buyProphecy, but the result is published on shareDetailLiveData and not on
        // detailLiveData.
        addDisposable(prophecyRepository.buyProphecy(item, new ResultCallback11<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail result) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setData(result);
                shareDetailLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<MaterialDetail> resource = new Resource<>();
                // Falls back to a fixed user-facing network-failure message when errMsg is null or
                // empty.
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络出了小差，连接失败~" : errMsg);
                shareDetailLiveData.setValue(resource);
            }
        }));
    }
}
