/*
 * Shows a paged history list for one match index and one company, with a header that summarises
 * the first record. The index type in IndexParams picks an IndexHistoryStrategy, which supplies
 * the title, the title view, the header labels and the list adapter. Every reload goes through
 * requestHistory. It pushes the match id, the selected company's book id, the index type and the
 * toggle state into the view model, then refreshes. The first page comes back on listLiveData and
 * later pages on moreListLiveData. The retry button, the title bar toggle and the company picker
 * each start a first-page reload.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd.data.CompanyWheel;
import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.ui.a.adapter.DXIndexHistoryStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.EURIndexHistoryStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexHistoryStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.JQIndexHistoryStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.RQIndexHistoryStrategy;
import com.fennevo.mobile.kqd.ui.detail.widget.IndexHistoryHeadView;
import com.app.mobile1.CompanyWheelDialog;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.MatchDetailViewModel3;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.Resource;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCoverChooseActivity extends BaseRefreshActivity {

    public HomePlaceholderView placeholderView;
    public FrameLayout titleContainer;
    public CommonTitleBar titleBar;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Built by the strategy for the match type in initViews. Its list is replaced by each
     * first-page result and appended to by later pages.
     */
    public BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> adapter;
    public IndexParams params;
    public IndexHistoryHeadView headView;
    public View sameHistoryToggle;
    public IndexHistoryStrategy strategy;
    /**
     * Companies offered in the picker, read back from wheelCache in onPostInit.
     */
    public List<CompanyWheel> wheels;

    public MatchDetailViewModel3 viewModel;

    /**
     * The company whose history is shown. It starts from the book name and id in params and
     * changes only through onWheelSelected.
     */
    public CompanyWheel selectedWheel;

    public static void start(Context context,
                             IndexParams params,
                             List<CompanyWheel> wheels,
                             String allHalfTitle) {

        // The company list is stored in the static wheelCache, not in the Intent, and onPostInit
        // reads it back under the same key. With null params or an empty key nothing is stored for
        // the page to read.
        if (params != null && !TextUtils.isEmpty(params.getKey())) {
            wheelCache.put(params.getKey(), wheels);
        }

        Intent intent = new Intent(context, VideoCoverChooseActivity.class);
        intent.putExtra("params", params);
        intent.putExtra("allHalfTitle", allHalfTitle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindEvents();
            }
        });
        sameHistoryToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the same-history flag that requestHistory sends, so it is
                // flipped before the reload reads it.
                v.setSelected(!v.isSelected());
                showLoadingDialog();
                requestHistory();
            }
        });
        headView.setCompanyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(wheels);
            }
        });

        viewModel.listLiveData.observe(this, new Observer<Resource<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryItem>> result) {
                hidePlaceholder();
                dismissLoading();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().closeHeaderOrFooter();
                // Resetting the no-more-data state lets a new first page load more again after an
                // earlier load ended paging.
                getSmartRefreshLayout().resetNoMoreData();

                if (result == null) {
                    return;
                }

                // Header values come from the first item's index history. On an empty list or a
                // failure an empty IndexHistoryData is used instead, so the header is still
                // rewritten and does not keep the previous company's values.
                IndexHistoryData tempHead = null;
                if (result.isSuccessed()) {
                    List<IndexHistoryItem> items = StringUtils2.safeList(result.getData());
                    if (!items.isEmpty()) {
                        IndexHistoryItem item = items.get(0);
                        if (item != null) {
                            tempHead = item.getIndexHistory();
                        }
                    } else {
                        showEmptyMessage(ResourceUtils.getString(StringRes5.no_data));
                    }
                    adapter.setNewData(items);
                    // Load more is offered only when the first page had rows.
                    getSmartRefreshLayout().setEnableLoadMore(!items.isEmpty());
                } else {
                    adapter.setNewData(new ArrayList<IndexHistoryItem>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showEmptyMessage(ResourceUtils.getString(StringRes5.no_data));
                }
                if (tempHead == null) {
                    tempHead = new IndexHistoryData();
                }
                // Entries 0 to 2 are read directly, so the strategy has to return at least three
                // values.
                String[] multValues = strategy.getMultTV03(tempHead);
                headView.setThirdValues(multValues[0], multValues[1], multValues[2]);
                headView.setSecondValues(tempHead.getWRate(),
                        tempHead.getDrawRate(),
                        tempHead.getLoseRate());
                headView.setFirstValues(tempHead.getValue0(),
                        tempHead.getValuex(),
                        tempHead.getValue1());


            }
        });

        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryItem>> result) {
                hidePlaceholder();
                dismissLoading();

                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().closeHeaderOrFooter();

                if (result == null) {
                    return;
                }

                if (result.isSuccessed()) {
                    // With no existing list the page's data becomes the list. Otherwise its rows
                    // are appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(StringUtils2.safeList(result.getData()));
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.activity_index_history;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load more sends the same filters as requestHistory, so the next page matches the current
        // company and toggle.
        viewModel.setParams(params.getMatchId(),
                selectedWheel.getBookId(),
                params.getIndexType(),
                sameHistoryToggle.isSelected());

        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestHistory();
    }

    /**
     * Shows the full-page loading state before the request. The placeholder's retry button also
     * comes here.
     */
    @Override
    public void bindEvents() {
        showPageLoading();
        requestHistory();
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(MatchDetailViewModel3.class);

        // A missing extra, or one of another type, leaves params null. A default IndexParams then
        // takes its place so later reads of params have an object.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable paramsExtra = intent.getSerializableExtra("params");
            if (paramsExtra != null && paramsExtra instanceof IndexParams) {
                this.params = (IndexParams) paramsExtra;
            }
        }

        if (params == null) {
            params = new IndexParams();
        }

        wheels = StringUtils2.safeList(wheelCache.get(params.getKey()));
        selectedWheel = new CompanyWheel(params.getBookName(), params.getBookId());

        // initViews reads params, selectedWheel and strategy, so this setup has to run before it.
        strategy = createStrategy();
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds4.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View itemView, int pos, String title) {
                // action 2 closes the page
                if (pos == 2) {
                    finish();
                }
            }
        });
        TextView rightV = findViewTyped(ViewIds4.right_text);
        if (rightV != null) {
            rightV.setText(StringConstants.RIGHT_TEXT);
        }

        // The title bar's right custom view serves as the same-history toggle and starts from
        // params.isSameHistory().
        sameHistoryToggle = titleBar.getRightCustomView();
        sameHistoryToggle.setSelected(params.isSameHistory());

        // The title is the strategy title, a hyphen, then the allHalfTitle extra passed to start.
        titleBar.setCenterTitle(strategy.getTitle()
                + "-"
                + getIntent().getStringExtra("allHalfTitle"));

        placeholderView = findViewById(ViewIds4.placeholder_view);
        titleContainer = findViewById(ViewIds4.title_container);
        View indexTitleView = strategy.getTitleView(this,
                titleContainer,
                params.getMatchType());
        titleContainer.addView(indexTitleView);

        headView = findViewById(ViewIds4.head_view);
        headView.setTypeName(StringUtils2.safeString(strategy.getName()) + StringConstants.TYPE_NAME_SUFFIX);
        headView.setCompanyName(selectedWheel.getBookName());

        refreshLayout = findViewById(ViewIds4.refresh_layout);
        initRefreshLayout();
        setLoadMoreEnabled(true);
        // Pull to refresh is off. First-page reloads come from the toggle, the company picker and
        // the retry button.
        setRefreshEnabled(false);
        setNoMoreText(ResourceUtils.getString(StringRes5.no_more_data));

        recyclerView = findViewById(ViewIds4.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter comes from the same strategy as the header and title view, so rows match the
        // index type chosen in createStrategy.
        adapter = strategy.getAdapter(params.getMatchType());

        recyclerView.setAdapter(adapter);
    }

    private void onWheelSelected(CompanyWheel wheel) {
        if (wheel == null) {
            return;
        }
        // The new company is shown in the header at once, and the first page is reloaded with its
        // book id.
        selectedWheel = wheel;
        headView.setCompanyName(wheel.getBookName());
        showLoadingDialog();
        requestHistory();
    }

    // index types grouped by the strategy that renders them
    public final IndexHistoryStrategy createStrategy() {
        // Example: 128 gives EURIndexHistoryStrategy and 14 gives DXIndexHistoryStrategy. Any type
        // not listed, such as 4, falls through to RQIndexHistoryStrategy.
        int indexType = params.getIndexType();
        if (indexType == 2
                || indexType == 128
                || indexType == 12
                || indexType == 133) {
            return new EURIndexHistoryStrategy();
        } else if (indexType == 3
                || indexType == 122
                || indexType == 14
                || indexType == 134) {
            return new DXIndexHistoryStrategy();
        } else if (indexType == 9
                || indexType == 130
                || indexType == 26
                || indexType == 135) {
            return new JQIndexHistoryStrategy();
        } else {
            return new RQIndexHistoryStrategy();
        }
    }

    /**
     * Reloads the first page. The result arrives on listLiveData, whose observer dismisses
     * whichever loading state the caller showed.
     */
    public final void requestHistory() {
        viewModel.setParams(params.getMatchId(),
                selectedWheel.getBookId(),
                params.getIndexType(),
                sameHistoryToggle.isSelected());
        viewModel.refresh();
    }

    public final void showWheelPicker(List<CompanyWheel> wheels) {
        // With no companies the picker does not open, so clicking the header's company does
        // nothing.
        if (wheels == null || wheels.isEmpty()) {
            return;
        }
        CompanyWheelDialog picker = new CompanyWheelDialog()
                .setWheels(wheels)
                .setOnWheelSelectedListener(wheel -> onWheelSelected(wheel));

        // Preselects the current company so the picker opens on it.
        if (selectedWheel != null) {
            picker.setSelectedWheel(selectedWheel);
        }

        picker.showDialog(getSupportFragmentManager());
    }

    // company lists handed over by start(), keyed by the params key
    public static Map<String, List<CompanyWheel>> wheelCache = new HashMap<>();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Entries are removed when the page closes so the static map does not keep the lists of
        // closed pages; a page that the system recreates reads its entry again in onPostInit.
        if (isFinishing() && params != null && !TextUtils.isEmpty(params.getKey())) {
            wheelCache.remove(params.getKey());
        }
    }
}
