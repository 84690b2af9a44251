/*
 * Shows a paged list of withdrawal records, with a total commission and an already-withdrawn
 * amount that are passed in as ints and shown divided by 100. loadRecords fetches pages of
 * pageSize records. loadNextPage advances the page for load-more, and refreshRecords restarts from
 * page 1 and also refetches the withdrawn amount. The callback rolls the page back when a
 * load-more request fails or returns nothing. The page number, isLoadingMore and the adapter's
 * data are shared by these paths.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringConstants;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.RemittanceRecordAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.InviteBean;
import com.fennevo.mobile.user.data.RemittanceRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuxiliaryLoginActivity extends BaseRefreshActivity {
    public CommonTitleBar titleBar;
    public HomePlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView totalView;
    public TextView alreadyView;
    public RemittanceRecordAdapter adapter;
    /**
     * Source of both the record pages and the invite summary.
     */
    public AttentionRepository viewModel = new AttentionRepository();
    /**
     * One-based page of the latest request. loadNextPage raises it before loading, and a failed
     * load-more lowers it back.
     */
    public int page = 1;
    /**
     * True while the latest request came from loadNextPage, and it decides whether a failure rolls
     * back page. Separately, the isLoadMore argument decides whether old rows are cleared.
     */
    public boolean isLoadingMore;
    public int pageSize = 10;
    public boolean hasLoaded;

    @Override
    public int getLayoutId() {
        return LayoutRes3.activityAuxiliaryLogin;
    }

    public static void start(Activity activity, int totalCommiss, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, AuxiliaryLoginActivity.class);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("alreadyMoney", alreadyMoney);
        // Opened for a result with request code 1100.
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    public void initData() {
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the request so that page 1 is fetched and its rows replace the old ones.
        this.page = 1;
        refreshRecords();
    }

    @Override
    public void bindEvents() {
        int totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        // Integer division drops the remainder, so 12345 shows as 123.
        this.totalView.setText("" + (totalCommiss / 100));
        this.alreadyView.setText("" + (alreadyMoney / 100));
        // The first load passes true, so nothing is cleared and the invite amount is not
        // refetched; the adapter starts empty anyway. isLoadingMore is still false at this point,
        // so a failure leaves page at 1.
        loadRecords(true);
    }

    @Override
    public void onPostInit() {
    }

    @Override
    public void initViews() {
        this.titleBar = (CommonTitleBar) findViewById(IdRes4.titleBar);
        this.titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        this.totalView = (TextView) findViewById(IdRes4.tvTotalCommiss);
        this.alreadyView = (TextView) findViewById(IdRes4.tvAlreadyMoney);
        this.placeholderView = (HomePlaceholderView) findViewById(IdRes4.placeholderView);
        this.refreshLayout = (SmartRefreshLayout) findViewById(IdRes4.srlRecord);
        this.recyclerView = (RecyclerView) findViewById(IdRes4.rvRecord);
        RemittanceRecordAdapter remittanceRecordAdapter = new RemittanceRecordAdapter(new ArrayList<RemittanceRecord.RecordsBean>());
        this.adapter = remittanceRecordAdapter;
        this.recyclerView.setAdapter(remittanceRecordAdapter);
        initRefreshLayout();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is turned on from the start.
        getSmartRefreshLayout().setEnableLoadMore(true);
        this.titleBar.setCenterTitle(StringConstants.WITHDRAW_TEXT + "记录");
        ((TextView) findViewById(IdRes4.tvAlreadyLabel)).setText("已" + StringConstants.WITHDRAW_TEXT);
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    public void loadRecords(final boolean isLoadMore) {
        this.viewModel.fetchRemittanceRecords(this.pageSize, this.page, new ApiCallback<RemittanceRecord>(this) {
            @Override
            public void onSuccess(RemittanceRecord result) {
                // A null result is handled like a failure: a load-more page is rolled back and the
                // header and footer are closed.
                if (result == null) {
                    if (isLoadingMore) {
                        page--;
                    }
                    getSmartRefreshLayout().closeHeaderOrFooter();
                    getSmartRefreshLayout().finishRefresh();
                    return;
                }
                hidePlaceholder();
                getSmartRefreshLayout().closeHeaderOrFooter();
                List<RemittanceRecord.RecordsBean> list = result.getRecords();
                // Only an empty first page shows the empty message. An empty later page falls
                // through and adds nothing.
                if (page == 1 && (list == null || list.size() == 0)) {
                    showEmptyMessage("没有数据");
                    return;
                }
                getSmartRefreshLayout().setEnableLoadMore(true);
                // pages arrives as text and is parsed as the total page count. Once page reaches
                // it, for example page 3 of 3, load-more reports that there is no more data.
                if (page >= Integer.parseInt(result.getPages())) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishRefresh();
                }
                // A refresh removes the old rows before the new page is added. It also refetches
                // the invite summary, whose withdrawn amount updates the label and is posted on
                // the KEY_WD_ALREADYMONEY event.
                if (!isLoadMore) {
                    adapter.getData().clear();
                    viewModel.fetchInvite(new ApiCallback<InviteBean>(AuxiliaryLoginActivity.this) {
                        @Override
                        public void onSuccess(InviteBean result) {
                            if (result != null) {
                                try {
                                    // Integer division drops the remainder before the text is
                                    // built. Any error while updating the label or posting the
                                    // event is ignored.
                                    alreadyView.setText("" + result.getAlreadyMoney() / 100);
                                    LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).post(result.getAlreadyMoney());
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {
                        }
                    });
                }
                // Rows are appended, so after a refresh clears the list, this page becomes the
                // whole list.
                if (list != null) {
                    adapter.addData(list);
                    hasLoaded = true;
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Rolling back keeps the next load-more on the same page: a failed request for
                // page 3 leaves page at 2.
                if (isLoadingMore) {
                    page--;
                }
                getSmartRefreshLayout().closeHeaderOrFooter();
                getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    public void loadNextPage() {
        // The page advances before the request, so the callback sees the page number that was
        // requested.
        this.page++;
        this.isLoadingMore = true;
        loadRecords(true);
    }

    public final void refreshRecords() {
        this.isLoadingMore = false;
        loadRecords(false);
    }
}
