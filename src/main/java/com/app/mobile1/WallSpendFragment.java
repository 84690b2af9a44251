package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.baselib.widget.wheel.DateTimeWheelDialog;
import com.fennevo.mobile.user.data.WallSpendData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 钱包页面-消费列表
 * Use the {@link WallSpendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WallSpendFragment extends BaseFragment6 {

    public WalletSpendViewModel viewModel;


    public SmartRefreshLayout refreshLayout;
    public WallSpendAdapter adapter;
    public PlaceholderView placeholderView;
    public List<WallSpendData.WallSpendListData> dataList = new ArrayList<>();

    public TextView dateTextView;
    public int selectedYear = 0;
    public int selectedMonth = 0;

    public int listType = 0;

    public WallSpendFragment() {
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        clearAdapterData();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                placeholderView.showLoading();
                clearAdapterData();
                viewModel.refresh();
                refreshLayout.setEnableLoadMore(true);
            }
        });
        viewModel.listLiveData.observe(this, new Observer<Resource<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(Resource<List<WallSpendData.WallSpendListData>> wallSpendListDataResource) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();

                if (wallSpendListDataResource == null) {
                    return;
                }
                if (wallSpendListDataResource.isSuccessed()) {
                    adapter.setNewData(wallSpendListDataResource.getData());
                    boolean canLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(canLoadMore);
                    if (!canLoadMore) {
                        showPlaceholderMessage("暂无数据");
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    if (wallSpendListDataResource.getErrorCode() == Integer.MIN_VALUE) {
                        showPlaceholderMessage(wallSpendListDataResource.getErrorMsg());
                    } else {
                        showPlaceholderError(wallSpendListDataResource.getErrorMsg());
                    }

                }
            }
        });
        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(Resource<List<WallSpendData.WallSpendListData>> wallSpendListDataResource) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (wallSpendListDataResource == null) {
                    return;
                }
                if (wallSpendListDataResource.isSuccessed()) {
                    if (null == adapter.getData()) {
                        adapter.setNewData(wallSpendListDataResource.getData());
                    } else {
                        adapter.getData().addAll(wallSpendListDataResource.getData());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    if (wallSpendListDataResource.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    public static WallSpendFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        WallSpendFragment fragment = new WallSpendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        listType = getArguments().getInt("type");

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_wall_spend;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public final void clearAdapterData() {
        if (null != adapter && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
    }

    public final void requestData() {
        showPlaceholderLoading();
        viewModel.setYearMonth(selectedYear, selectedMonth);
        clearAdapterData();
        viewModel.refresh();
    }

    public void setYearMonth(int year, int month) {
        selectedMonth = month;
        selectedYear = year;
        showPlaceholderLoading();
        requestData();
    }

    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        Date nowDate = calendar.getTime();
        Calendar startDate = Calendar.getInstance();
        int startYear = currentYear - 10;
        startDate.set(Calendar.YEAR, startYear);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DATE, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        Date startStamp = startDate.getTime();
        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(getActivity());
        wheelDialog.setContentMargin((int) getResources().getDimension(DimenIds3.dp_30));
        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setDisplayMode(1);
        wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnClickCallback() {
            @Override
            public boolean callBack(View view, @NonNull Date selectedDate) {
                if (null != wheelDialog) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnClickCallback() {
            @Override
            public boolean callBack(View view, @NonNull Date date) {
                if (null != wheelDialog) {
                    wheelDialog.dismiss();
                }
                int selectedYear = 0;
                int selectedMonth = 0;
                Calendar current = Calendar.getInstance();
                int currentMonth = current.get(Calendar.MONTH) + 1;
                int currentYear = current.get(Calendar.YEAR);
                current.setTime(date);
                selectedMonth = current.get(Calendar.MONTH) + 1;
                selectedYear = current.get(Calendar.YEAR);
                if (currentMonth == selectedMonth && currentYear == selectedYear) {
                    dateTextView.setText("本月");
                } else if (currentYear == selectedYear) {
                    dateTextView.setText(selectedMonth + "月");
                } else {
                    dateTextView.setText(selectedYear + "年" + selectedMonth + "月");
                }
                setYearMonth(selectedYear, selectedMonth);
                return false;
            }
        });
        wheelDialog.setDateRange(startStamp, nowDate, true);
        startDate.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : currentYear);
        startDate.set(Calendar.MONTH, selectedMonth > 0 ? selectedMonth - 1 : currentMonth);
        startDate.set(Calendar.DATE, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        wheelDialog.setSelectedDate(startDate.getTime());
        wheelDialog.show();
    }

    @Override
    public void beforeInit() {
        Calendar calendar = Calendar.getInstance();
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedYear = calendar.get(Calendar.YEAR);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WalletSpendViewModel.class);
        requestData();
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds6.refresh_layout);
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds6.recycler_view);
        adapter = new WallSpendAdapter(dataList);
        recyclerView.setAdapter(adapter);
        placeholderView = (PlaceholderView) findViewById(ViewIds6.placeholder_view);
        dateTextView = (TextView) findViewById(ViewIds6.tv_date);
        dateTextView.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);
    }
}
