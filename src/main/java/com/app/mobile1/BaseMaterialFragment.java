/*
 * Base fragment for paged lists of MaterialData. A subclass supplies the view model through
 * getViewModel and sets adapter, and this class links refresh and load-more gestures to that view
 * model. It feeds the view model's two LiveData streams back into the adapter. The adapter must be
 * set before setupListeners runs, because its click listeners are attached only when it is
 * non-null. Each result resets the refresh layout and then replaces the list, appends to it or
 * shows a placeholder. Purchase and publish events from LiveEventBus both go to onBuySuccess,
 * which has an empty body here and may be overridden.
 */
package com.app.mobile1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd2.model.entity.EventMtlBuyBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishSuccessEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMaterialFragment extends BaseFragment6 {

    /**
     * Never null after initArguments: a missing or wrongly typed "params" argument is replaced by
     * a default MaterialParams.
     */
    public MaterialParams params;
    public MaterialAdapter adapter;
    /**
     * Stays "" unless params carry a non-empty anchor user id.
     */
    public String anchorUserId = "";

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            if (serializable != null && serializable instanceof MaterialParams) {
                this.params = (MaterialParams) serializable;
            }
        }
        if (this.params == null) {
            this.params = new MaterialParams();
        }
        String anchorUserId = this.params.getAnchorUserId();
        if (!StringUtils4.isEmpty(anchorUserId)) {
            this.anchorUserId = this.params.getAnchorUserId();
        }
    }

    @Override
    public void onRefresh() {
        // getViewModel may return null; refresh and load-more then do nothing.
        if (getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (getViewModel() != null) {
            getViewModel().loadMore();
        }
    }

    /**
     * Called anew on each use, so an implementation should return the same instance each time;
     * otherwise the observers attached in setupListeners would not see what refresh or loadMore
     * produce.
     */
    public abstract BaseViewModel2<MaterialData> getViewModel();

    @Override
    public void setupListeners() {
        if (getViewModel() != null) {
            // Both observers are bound to this fragment's lifecycle: the first stream replaces the
            // list through onRefreshResult, and the second appends through onLoadMoreResult.
            getViewModel().listLiveData.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> listResource) {
                    onRefreshResult(listResource);
                }
            });
            getViewModel().moreListLiveData.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> listResource) {
                    onLoadMoreResult(listResource);
                }
            });
        }
        if (adapter != null) {
            // Both click paths pass the field adapter rather than the callback's argument, so
            // overrides receive the typed MaterialAdapter.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                    BaseMaterialFragment.this.onItemChildClick(BaseMaterialFragment.this.adapter, view, position);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                    BaseMaterialFragment.this.onItemClick(BaseMaterialFragment.this.adapter, view, position);
                }
            });
        }
        // 素材购买成功
        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).observe(this, new Observer<EventMtlBuyBean>() {
            @Override
            public void onChanged(EventMtlBuyBean eventMtlBuyBean) {
                // A null event still calls onBuySuccess, with an empty product id; type 1 marks a
                // purchase.
                String proId = "";
                if (eventMtlBuyBean != null) {
                    proId = eventMtlBuyBean.getProId();
                }
                onBuySuccess(proId, 1);
            }
        });

        // 素材发布成功
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent eventMtlBuyBean) {
                // Publishing reuses onBuySuccess with no product id and type 0.
                onBuySuccess("", 0);
            }
        });

    }

    public void onBuySuccess(String proId, int type) {

    }


    /*
     * 刷新数据
     */
    public void onRefreshResult(Resource<List<MaterialData>> listResource) {
        // Loading and placeholder views and the refresh header and footer are reset before the
        // null checks, so the spinner stops even when there is nothing to show. resetNoMoreData
        // re-enables load-more after an earlier end of list.
        hidePlaceholderLoading();
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().closeHeaderOrFooter();
        getRefreshLayout().resetNoMoreData();
        if (listResource == null || adapter == null) {
            return;
        }
        if (listResource.isSuccessed()) {
            // The new page is written into the adapter's own list. That list is cleared in place,
            // and the first notify redraws it empty before the new items are added.
            final List<MaterialData> data1 = adapter.getData();
            List<MaterialData> data;
            if (null != data1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                data = data1;
            } else {
                data = new ArrayList<>();
            }
            data.addAll(listResource.getData());
            if (!data.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                // When a header is present, the fixed text "暂无数据" is shown; otherwise the
                // overridable getEmptyHint is used.
                if (adapter.getHeaderLayoutCount() > 0) {
                    showPlaceholderMessage("暂无数据");
                } else {
                    showPlaceholderMessage(getEmptyHint());
                }
            }
            // Load-more is allowed only when the first page had items.
            getRefreshLayout().setEnableLoadMore(!data.isEmpty());
        } else {
            adapter.setNewData(new ArrayList<MaterialData>());
            getRefreshLayout().setEnableLoadMore(false);
            // An error code of Integer.MIN_VALUE is shown as an empty result rather than a
            // failure; any other code shows the load-failed error.
            if (listResource.getErrorCode() == Integer.MIN_VALUE) {
                if (adapter.getHeaderLayoutCount() > 0) {
                    showPlaceholderMessage("暂无数据");
                } else {
                    showPlaceholderMessage(getEmptyHint());
                }
            } else {
                showPlaceholderError(getString(StringResIds.load_failed));
            }
        }
    }

    /**
     * Subclasses can override this to change the empty-list text shown when the adapter has no
     * header.
     */
    public String getEmptyHint() {
        return getString(StringResIds.no_data);
    }

    /*
     * 加载更多
     */
    public void onLoadMoreResult(Resource<List<MaterialData>> listResource) {
        hidePlaceholderLoading();
        // Unlike onRefreshResult, placeholders stay as they are and the no-more-data state is not
        // reset.
        getRefreshLayout().finishRefresh();
        getRefreshLayout().closeHeaderOrFooter();
        if (listResource == null || adapter == null) {
            return;
        }
        if (listResource.isSuccessed()) {
            // When the adapter has no list yet, the page becomes its list; otherwise the items are
            // appended and the whole list is redrawn.
            if (adapter.getData() == null) {
                adapter.setNewData(listResource.getData());
            } else {
                adapter.getData().addAll(listResource.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Integer.MAX_VALUE marks the end of the list and switches the footer to its
            // no-more-data state; other failures leave the list unchanged.
            if (listResource.getErrorCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }


    public void onItemChildClick(MaterialAdapter adapter1, View view, int position) {
        MaterialData bean = null;
        // An out-of-range position is caught and logged, leaving bean null so the click is
        // ignored.
        try {
            bean = adapter1.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        // Only the QR-code child view is handled; it opens the QR panel for the item's user id.
        if (view.getId() == ResIds.btn_qr_code) {
            String userId = bean.getUserId() + "";
            CpVipFloatPanelActivity.openQrCode(getContext(), userId, 3);
        }

    }

    public void onItemClick(MaterialAdapter adapter1, View view, int position) {
        // Uses the same position guard as onItemChildClick. context must be an Activity for the
        // cast below.
        MaterialData bean = null;
        try {
            bean = adapter1.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        LoginChecker.openMaterial((Activity) context, String.valueOf(bean.getId()));
    }

    /**
     * Left empty; setup happens in initArguments and setupListeners.
     */
    @Override
    public void onViewCreated(View view) {
    }
}
