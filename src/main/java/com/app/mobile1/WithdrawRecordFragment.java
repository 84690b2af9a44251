/*
 * Shows a paged list of withdraw records filtered by year and month, with pull-to-refresh,
 * load-more, a placeholder for loading, empty and error states, a month picker, and copying of an
 * order number. initView, initViewModel and setupListeners bind the views, fetch the view model
 * and wire the listeners; initData then requests the first page. The refresh, load-more, retry,
 * date-filter and activity-result paths all call loadWithdrawRecords with the stored year and
 * month. The single observer on withdrawRecords turns each delivered Resource into adapter
 * contents, placeholder state and the load-more switch. The static accessors let the anonymous
 * listeners reach instance fields.
 */
package com.app.mobile1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.baselib.widget.wheel.DateTimeWheelDialog;
import com.fennevo.mobile.user.data.WdListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WithdrawRecordFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    /**
     * Static and not final, so one value is shared by every instance; onActivityResult reloads
     * only when the returned request code equals it.
     */
    public static int requestCode = 1000;
    public WalletRecordViewModel viewModel;
    public WithdrawRecordAdapter adapter;
    public PlaceholderView placeholderView;
    /**
     * Zero means no month has been picked, and it is sent to the view model as is; showDatePicker
     * then preselects the current month instead.
     */
    public int selectedYear = 0;
    /**
     * One-based once set, because the confirm callback adds 1 to the zero-based Calendar month,
     * for example a Calendar MONTH of 6 is stored as 7.
     */
    public int selectedMonth = 0;
    public TextView  timeText;

    public static void openDatePicker(WithdrawRecordFragment withdrawRecordFragment) {
        withdrawRecordFragment.showDatePicker();
    }

    public static int getSelectedYear(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.selectedYear;
    }

    public static int getSelectedMonth(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.selectedMonth;
    }

    public static WalletRecordViewModel getViewModel(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.viewModel;
    }

    public static SmartRefreshLayout getRefreshLayout(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.refreshLayout;
    }

    public static void resetList(WithdrawRecordFragment withdrawRecordFragment) {
        withdrawRecordFragment.clearAdapterData();
    }

    public static WithdrawRecordAdapter getAdapter(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.adapter;
    }

    public static TextView getTimeText(WithdrawRecordFragment withdrawRecordFragment) {
        return withdrawRecordFragment.timeText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.xfl_withdrawRecords);
       setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();

        RecyclerView recyclerView = findViewById(R.id.rcv_records);
        adapter = new WithdrawRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        placeholderView = findViewById(R.id.holder_placeholder);
        timeText = findViewById(R.id.tv_time);
        // Tapping the time label opens the month picker, which writes the label text and the
        // filter.
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(WithdrawRecordFragment.this);
            }
        });
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WalletRecordViewModel.class);
    }

    @Override
    public void setupListeners() {
        //创建回调函数拉取数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getViewModel(WithdrawRecordFragment.this).loadWithdrawRecords(false, getSelectedYear(WithdrawRecordFragment.this),
                        getSelectedMonth(WithdrawRecordFragment.this));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getViewModel(WithdrawRecordFragment.this).loadWithdrawRecords(true, getSelectedYear(WithdrawRecordFragment.this),
                        getSelectedMonth(WithdrawRecordFragment.this));
                getRefreshLayout(WithdrawRecordFragment.this).setEnableLoadMore(true);
            }
        });
        // Retry shows loading, empties the backing list and requests the first page again with the
        // current filter.
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPlaceholderLoading();
                WithdrawRecordFragment.this.resetList(WithdrawRecordFragment.this);
                getViewModel(WithdrawRecordFragment.this).loadWithdrawRecords(true, getSelectedYear(WithdrawRecordFragment.this),
                        getSelectedMonth(WithdrawRecordFragment.this));
            }
        });
        viewModel.withdrawRecords.observe(this, new Observer<Resource<List<WdListBean.QzRecordsBean>>>() {
            @Override
            public void onChanged(Resource<List<WdListBean.QzRecordsBean>> listResource) {
                // Done before any branching, so every delivered result ends the loading state and
                // any running refresh or load-more animation.
                hidePlaceholderLoading();
                getRefreshLayout(WithdrawRecordFragment.this).closeHeaderOrFooter();
                getRefreshLayout(WithdrawRecordFragment.this).finishRefresh();
                if (listResource == null) {
                    showPlaceholderMessage("暂无相关记录");
                    getRefreshLayout(WithdrawRecordFragment.this).setEnableLoadMore(false);
                } else if (listResource.isSuccessed()) {
                    if (listResource.getData() != null) {
                        // When data already exists it is cleared and refilled rather than
                        // appended. The list shown is therefore always exactly the most recently
                        // delivered list, on load-more as well as on refresh.
                        if (getAdapter(WithdrawRecordFragment.this).getData() == null) {
                            getAdapter(WithdrawRecordFragment.this).setNewData(listResource.getData());
                        } else {
                            WithdrawRecordFragment.this.resetList(WithdrawRecordFragment.this);
                            getAdapter(WithdrawRecordFragment.this).getData().addAll(listResource.getData());
                            getAdapter(WithdrawRecordFragment.this).notifyDataSetChanged();
                        }
                    } else {
                        showPlaceholderMessage("暂无相关记录");
                    }
                    // Load-more stays on only while the adapter holds at least one record, so an
                    // empty success also stops paging.
                    getRefreshLayout(WithdrawRecordFragment.this).setEnableLoadMore(getAdapter(WithdrawRecordFragment.this).getData() != null && !getAdapter(WithdrawRecordFragment.this).getData().isEmpty());
                } else if (listResource.getErrorCode() == 101) {
                    if(getAdapter(WithdrawRecordFragment.this).getData() != null && getAdapter(WithdrawRecordFragment.this).getData().isEmpty()) {
                        showPlaceholderMessage("暂无相关记录");
                    }
                    getRefreshLayout(WithdrawRecordFragment.this).setEnableLoadMore(false);
                } else if (listResource.getErrorCode() == 102) {
                    getRefreshLayout(WithdrawRecordFragment.this).finishLoadMoreWithNoMoreData();
                } else {
                    // Any other failure replaces the list area with the error placeholder and its
                    // message; the retry listener above is the way back.
                    showPlaceholderError(listResource.getErrorMsg());
                    getRefreshLayout(WithdrawRecordFragment.this).setEnableLoadMore(false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter, View view, int i) {
                // Only the action button inside a row reacts; it copies that row's order number to
                // the clipboard and shows a toast.
                if (view.getId() == R.id.btn_item_action) {
                    ClipboardManager cmb = (ClipboardManager)getContext(). getSystemService(Context.CLIPBOARD_SERVICE);
                    WdListBean.QzRecordsBean record = (WdListBean.QzRecordsBean) baseQuickAdapter.getItem(i);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label",
                            record.getOrderNo()));
                    ToastUtil.showToast(AppConstants.COPY_SUCCESS);
                }
            }
        });
    }

    /**
     * Clears the backing list in place without notifying the adapter, so the screen updates only
     * when a caller, such as the observer after addAll, calls notifyDataSetChanged.
     */
    public final void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
    }

    /**
     * Expects a one-based month. The adapter receives a fresh empty list before the first-page
     * request, so the rows of the previous month disappear while the new ones load.
     */
    public void setDateFilter(int year, int month) {
        selectedMonth = month;
        selectedYear = year;
        showPlaceholderLoading();
        adapter.setNewData(new ArrayList<WdListBean.QzRecordsBean>());
        viewModel.loadWithdrawRecords(true, selectedYear, selectedMonth);
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        clearAdapterData();
        viewModel.loadWithdrawRecords(true, selectedYear, selectedMonth);
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The reload depends only on the request code, whatever resultCode the closed screen returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WithdrawRecordFragment.requestCode) {
            if (viewModel != null) {
                viewModel.loadWithdrawRecords(true, selectedYear, selectedMonth);
            }
        }
    }

    /**
     * 显示时间选择器
     */
    public final void showDatePicker() {

        //获取当前年月
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH);  //从0开始计算
        Date curDate = c.getTime();

        // Moves the calendar to midnight on the first of January ten years back to give the
        // earliest selectable date. For example, when opened in year Y the range runs from the
        // start of Y-10 up to the current moment. Seconds and milliseconds keep their current
        // values.
        c.set(Calendar.YEAR, curYear - 10);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        Date oldDate = c.getTime();

        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(getActivity());
        wheelDialog.setContentPadding((int) getResources().getDimension(R.dimen.dp_30));
        // The dialog is shown here before it is configured and shown again at the end, after the
        // range and preselected month are set.
        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setShowType(1);
        wheelDialog.setCancelCallBack("取消", new DateTimeWheelDialog.ClickCallBack() {
            @Override
            public boolean callBack(View v, @NonNull Date date) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setConfirmCallBack("确定", new DateTimeWheelDialog.ClickCallBack() {
            @Override
            public boolean callBack(View v, @NonNull Date date) {
                //选择好日期之后点击“确定”按钮的点击事件
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                Calendar now = Calendar.getInstance();
                // The month is made one-based, so both months compared here and the stored filter
                // use 1 to 12.
                int curYear = now.get(Calendar.YEAR);
                int curMonth = now.get(Calendar.MONTH) + 1;

                Calendar target = Calendar.getInstance();
                target.setTime(date);
                int targetYear = target.get(Calendar.YEAR);
                int targetMonth = target.get(Calendar.MONTH) + 1;
                // The label reads "this month" for the current month, only the month number plus
                // the month sign within the current year, and the year sign and month sign
                // together otherwise. Example: when the current month is 3, picking month 7 of the
                // same year shows "7月", and month 7 of an earlier year shows that year followed by
                // "年7月".
                if (curMonth == targetMonth && curYear == targetYear) {
                    getTimeText(WithdrawRecordFragment.this).setText("本月");
                } else {
                    if (curYear == targetYear) {
                        getTimeText(WithdrawRecordFragment.this).setText(targetMonth + "月");
                    } else {
                        getTimeText(WithdrawRecordFragment.this).setText(targetYear + "年" + targetMonth + "月");
                    }
                }
                setDateFilter(targetYear, targetMonth);
                return false;
            }
        });
        wheelDialog.setDateRange(
                oldDate,
                curDate,
                true);

        // Reuses the calendar that was moved back ten years, so year, month and day are all set
        // again here.
        c.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : curYear);
        // Converts the stored one-based month back to Calendar's zero-based month, for example 7
        // becomes 6, while curMonth is already zero-based and is used unchanged when nothing was
        // picked.
        c.set(Calendar.MONTH, selectedMonth > 0 ? selectedMonth - 1 : curMonth);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        Date targetTime = c.getTime();
        wheelDialog.setSelectedDate(targetTime);
        wheelDialog.show();
    }

}
