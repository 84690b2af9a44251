/*
 * Shows a paged list of visitor records under two header counts that come from the launch intent.
 * start() puts the uid, visit and award strings into the intent. bindEvents writes the two counts,
 * requests page one and observes the view model's visitorRecords, whose responses are merged into
 * the adapter. onRefresh resets the page to one and onLoadMore advances it. The shared page and
 * isLoadMore fields tell the observer whether to replace or append rows, and let it step the page
 * back when a load returns no data.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.VisitorRecord;
import com.app.mobile1.AppContext2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.Resource;
import com.app.mobile1.StringRes2;
import com.app.mobile1.VisitorRecordAdapter;
import com.app.mobile1.VisitorRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客记录页
 */
public class GroupLabelActivity extends BaseRefreshActivity {
    private HomePlaceholderView placeholderView;
    private VisitorRecordViewModel viewModel;
    private SmartRefreshLayout refreshLayout;
    private CommonTitleBar titleBar;
    private TextView visitText,awardText;
    private RecyclerView recyclerView;
    private VisitorRecordAdapter adapter;
    /**
     * dataLoaded becomes true once a non-null record list reaches the adapter. isLoadMore marks
     * the pending request as an append, so the observer keeps the existing rows.
     */
    private boolean dataLoaded, isLoadMore;
    /**
     * One-based index of the latest requested page. loadNextPage raises it before asking, and the
     * observer lowers it again if that page comes back without data.
     */
    private int page = 1;

    /**
     * @param context 当前执行页面
     */
    public static void start(Context context,String uid,String valuable,String unRobCount) {
        Intent starter = new Intent();
        starter.setClass(context, GroupLabelActivity.class);
        starter.putExtra("uid",uid);
        starter.putExtra("visit",valuable);
        starter.putExtra("award",unRobCount);
        context.startActivity(starter);
    }


    @Override
    public void bindEvents() {
        String valuable = getIntent().getStringExtra("visit");
        String unRobCount = getIntent().getStringExtra("award");

        visitText.setText(valuable);
        // The award string is parsed with NumberUtils and divided by 100 before display. The
        // empty-string prefix turns the numeric result into text for setText.
        awardText.setText("" + NumberUtils.parse(unRobCount) / 100);

        // The first load passes true as the second argument, while reloadFirstPage passes false.
        // The observer below treats both responses the same way.
        viewModel.loadVisitors(page, true);
        // Each emission is read against the current page and isLoadMore, so those fields must
        // still describe the request that produced it.
        viewModel.visitorRecords.observe(this, new Observer<Resource<VisitorRecord>>() {
            @Override
            public void onChanged(Resource<VisitorRecord> body) {
                // A response without data only closes the header or footer animation. If it came
                // from loadNextPage, the page is stepped back. Example: loading page 3 fails, page
                // returns to 2, and the next load-more asks for 3 again.
                if (body.getData() == null) {
                    if (isLoadMore) {
                        page = page - 1;
                        isLoadMore = false;
                    }
                    getSmartRefreshLayout().closeHeaderOrFooter();
                    getSmartRefreshLayout().finishRefresh();
                } else {
                    hidePlaceholder();
                    getSmartRefreshLayout().closeHeaderOrFooter();
                    List<VisitorRecord.RecordsBean> data = body.getData().getRecords();
                    // An empty first page shows the empty placeholder instead of the list. An
                    // empty later page falls through and only updates the load-more state.
                    if (page == 1 && (data == null || data.size() == 0)) {
                        showEmptyMessage(AppContext2.getString(StringRes2.visitor_record_empty));
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        // pages is the total page count as a string and is parsed on every
                        // response. Once the current page reaches it, for example page 4 of 4, the
                        // footer switches to no-more-data.
                        if (page >= Integer.parseInt(body.getData().getPages())) {
                            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getSmartRefreshLayout().finishRefresh();
                        }
                        // The initial load and a refresh replace the rows; only a load-more
                        // appends.
                        if (!isLoadMore) {
                            adapter.getData().clear();
                        }
                        if (data != null) {
                            adapter.addData(data);
                            dataLoaded = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_visitor_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onPostInit() {
        // bindEvents and the load methods all call viewModel, so they rely on this assignment
        // having happened first.
        viewModel = getViewModel(VisitorRecordViewModel.class);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    /**
     * Marks the request as an append after raising the page. The observer undoes the increment if
     * the result carries no data.
     */
    public void loadNextPage() {
        page = page + 1;
        isLoadMore = true;
        viewModel.loadVisitors(page, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting page to one makes the observer treat the response as the first page, so the
        // rows are replaced and the empty placeholder can appear.
        page = 1;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        isLoadMore = false;
        viewModel.loadVisitors(page, false);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(IdRes4.placeholder_view);
        refreshLayout = findViewById(IdRes4.refresh_layout);
        titleBar = (CommonTitleBar) findViewById(IdRes4.title_bar);
        TextView tvTitle = titleBar.getCenterTextView();
        tvTitle.setText(AppContext2.getString(StringRes2.visitor_record_title));
        tvTitle.setTextColor(Color.parseColor("#555555"));
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        visitText = findViewById(IdRes4.visit_count_text);
        awardText = findViewById(IdRes4.award_count_text);
        recyclerView = findViewById(IdRes4.record_list);
        // Starts with an empty mutable list, because the observer clears and appends through
        // adapter.getData().
        adapter = new VisitorRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Runs after refreshLayout is assigned above, so getSmartRefreshLayout already returns the
        // real view.
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSmartRefreshLayout().setEnableLoadMore(true);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar actions 1 and 2 both close the page.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }
}
