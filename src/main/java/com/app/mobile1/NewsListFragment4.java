/*
 * Shows a selectable list of CusDataBean items loaded through CustomerListViewModel, with a
 * placeholder for the loading, empty and error states. initView builds the list and a styled
 * header, and initViewModel obtains the view model. setupListeners wires up the retry, the result
 * observer and the select-button clicks, and initData starts the first load. Selection changes go
 * to a parent holder taken from NewsDetailActivity, or to a no-op holder elsewhere. Calls to
 * addData2 and clearData are ignored until initData sets isReady.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.detail.activity.NewsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment4 extends BaseFragment6 implements CusDataHolder {

    public HomePlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public TextView headerText;
    public CusDataAdapter2 adapter;
    public SmartRefreshLayout refreshLayout;
    public CustomerListViewModel viewModel;
    public List<CusDataBean> items = new ArrayList<>();
    /**
     * This flag is set at the end of initData and keeps addData2 and clearData from running before
     * the view model and adapter exist.
     */
    public boolean isReady;

    /**
     * Wired to the error placeholder; it shows loading again and repeats the list request.
     */
    private void onRetryClick(View view) {
        showPlaceholderLoading();
        viewModel.loadCusList();
    }

    public static NewsListFragment4 newInstance() {
        return new NewsListFragment4();
    }

    @Override
    public void onViewCreated(View mRootView) {
    }

    @Override
    public void addData2(CusDataBean data) {
        if (!isReady) {
            return;
        }
        if (data != null) {
            // The item is found by book id within this adapter's rows. Ids that are not found give
            // -1 and are ignored; a found row is deselected and redrawn.
            int index = viewModel.indexOfBookId(data.getBookId(),
                    adapter.getData());
            if (index > -1) {
                CusDataBean target = adapter.getItem(index);
                if (target != null) {
                    target.setSelected(false);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public void clearData() {
        if (!isReady) {
            return;
        }
        // Puts the list back into loading and fetches it again.
        showPlaceholderLoading();
        viewModel.loadCusList();
    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        viewModel.cusData.observe(this, new Observer<Resource<List<CusDataBean>>>() {
            @Override
            public void onChanged(Resource<List<CusDataBean>> cusDataBeanLiveDataResult) {
                // Every result first clears the loading and placeholder states, then shows the
                // data, a no-data message or the error text.
                hidePlaceholderLoading();
                hidePlaceholder();
                if (cusDataBeanLiveDataResult.isSuccessed()) {
                    List<CusDataBean> data = cusDataBeanLiveDataResult.getData();
                    if (data != null && !data.isEmpty()) {
                        // Items that the parent already holds are marked selected before the new
                        // rows are shown.
                        viewModel.markSelected(getParentCallback().getData(), data);
                        adapter.setNewData(data);
                    } else {
                        showPlaceholderMessage(ResourceUtils.getString(StringRes5.no_data));
                    }
                } else {
                    showPlaceholderError(cusDataBeanLiveDataResult.getErrorMsg());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter, View view, int i) {
                // Only taps on the select button react.
                if (view != null && view.getId() == ViewIds4.select_button) {
                    CusDataBean data = (CusDataBean) baseQuickAdapter.getItem(i);
                    if (data != null) {
                        if (data.isSelected()) {
                            // Items flagged as banned cannot be deselected. Any other item is
                            // toggled off, redrawn and passed to the parent's addData2.
                            if (!data.isBan()) {
                                data.setSelected(!data.isSelected());
                                baseQuickAdapter.notifyItemChanged(i);
                                getParentCallback().addData2(data);
                            }
                        } else {
                            int selectedCount = viewModel.countSelected(baseQuickAdapter.getData());
                            // At most 30 items in this adapter can be selected. With 30 already
                            // selected, a tip shows and nothing changes; with 29, the item becomes
                            // the 30th and goes to the parent's removeData.
                            if (selectedCount >= 30) {
                                showTip(ResourceUtils.getString(StringRes5.selection_limit_tip));
                            } else {
                                data.setSelected(!data.isSelected());
                                baseQuickAdapter.notifyItemChanged(i);
                                getParentCallback().removeData(data);
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_news_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void removeData(CusDataBean data) {

    }

    public final CusDataHolder getParentCallback() {
        // Outside NewsDetailActivity, each call returns a fresh NoOpCusDataSource.
        if (getActivity() != null
                && getActivity() instanceof NewsDetailActivity) {
            return ((NewsDetailActivity) getActivity()).getListPageController();
        }
        return new NoOpCusDataSource();
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadCusList();
        // isReady is set only after the first load has started.
        isReady = true;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CustomerListViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds4.refresh_layout);
        headerText = findViewById(ViewIds4.header_text);

        // Pull-to-refresh and load-more are both off, so the list loads only through initData, the
        // retry and clearData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        recyclerView = findViewById(ViewIds4.recycler_view);
        placeholderView = findViewById(ViewIds4.placeholder_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CusDataAdapter2(items);
        recyclerView.setAdapter(adapter);
        // The header is one spannable string: a prefix, then two highlighted strings in color
        // 0xFFE3AC72 joined by JOIN_TEXT, then a trailing phrase built around ORG_NAME.
        SpannableStringBuilder sp = new SpannableStringBuilder();
        headerText.setText(sp.append(ResourceUtils.getString(StringRes5.header_prefix))
                .append(SpanUtils2.colorText(ResourceUtils.getString(StringRes5.header_highlight_first), 0xFFE3AC72))
                .append(StringConstants.JOIN_TEXT)
                .append(SpanUtils2.colorText(ResourceUtils.getString(StringRes5.header_highlight_second), 0xFFE3AC72))
                .append("为" + StringConstants.ORG_NAME + "所机构")
        );
    }
}
