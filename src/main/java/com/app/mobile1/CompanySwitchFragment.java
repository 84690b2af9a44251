/*
 * Shows a drag-reorderable list of CusDataBean items loaded by CustomerListViewModel, lets the
 * user take items out or add them back, and commits the changed list. initView builds the views,
 * setupListeners observes the view model's listData and commitData, and initData starts the first
 * load and sets dataLoaded. Both setupListeners and initData use viewModel, so initViewModel must
 * run before them. Changes are mirrored to the host's CusDataHolder through resolveActionListener,
 * and hasData serves as an exit check that asks before leaving with unsaved changes.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.entity.CusDataBean;
import com.fennevo.mobile.baselib.api.entity.RefreshIndexListEvent;
import com.fennevo.mobile.baselib.widget.drag.ItemDragHelperCallback;
import com.fennevo.mobile.baselib.widget.drag.OnDragAdapterListener;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.kqd.ui.detail.activity.NewsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 球商切换
 * */
public class CompanySwitchFragment extends BaseFragment6 implements CusDataHolder {

    public RecyclerView recyclerView;
    public CusDataAdapter adapter;
    public CustomerListViewModel viewModel;
    public ItemTouchHelper itemTouchHelper;
    public HomePlaceholderView placeholderView;
    public TextView selectedCountView;
    public TextView clearAllButton;
    public SmartRefreshLayout refreshLayout;
    /**
     * Stays false until initData runs. Until then addData2 and removeData ignore calls, hasData
     * returns false and getData returns null.
     */
    public boolean dataLoaded;
    public ChoiceDialog confirmDialog;
    /**
     * KvStorage flag that makes the first-load tip appear only once while the flag is stored.
     */
    public static String switchIndexKey = "company_switch_index";

    public static CompanySwitchFragment newInstance() {
        return new CompanySwitchFragment();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds4.cz);
        selectedCountView = findViewById(ViewIds4.jkv);
        clearAllButton = findViewById(ViewIds4.d5t);
        initRefreshLayout();
        refreshLayout.setEnableLoadMore(false);
        // Both pull gestures are turned off, so the list changes only through the view model calls
        // and item actions.
        refreshLayout.setEnableRefresh(false);

        recyclerView = findViewById(ViewIds4.st);
        placeholderView = findViewById(ViewIds4.ce);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // Dragging starts only from onLongPress below. There is no drag handle.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter = new CusDataAdapter();
        adapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder2 viewHolder, int position) {
                if(itemTouchHelper != null && viewHolder != null) itemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onPress(BaseViewHolder2 viewHolder, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(v->{onRetryClicked(v);});
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // The result arrives through the listData observer below, which dismisses this
                // loading dialog.
                viewModel.loadAllBooks();
            }
        });
        viewModel.listData.observe(this, new Observer<Resource<List<CusDataBean>>>() {
            @Override
            public void onChanged(Resource<List<CusDataBean>> result) {
                // Every result, success or failure, dismisses the dialog and ends any refresh
                // first.
                dismissLoadingDialog();
                finishRefresh();
                if (result.isSuccessed()) {
                    List<CusDataBean> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        adapter.setNewData(list);
                        // The tip shows on the first non-empty load only, and the flag is then
                        // stored.
                        if (!KvStorage.getBoolean(switchIndexKey)) {
                            KvStorage.putBoolean(switchIndexKey, true);
                            showTip(ResourceUtils.getString(StringRes5.jv9));
                        }
                    } else {
                        showPlaceholderMessage(ResourceUtils.getString(StringRes5.hd));
                        adapter.setNewData(new ArrayList<>());
                    }
                    Object o = result.getTag();
                    // A tag that is Boolean true also posts a refresh event to the index list. A
                    // null tag or any other tag does not.
                    if (o != null && (o instanceof Boolean) && ((Boolean) o).booleanValue()) {
                        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class)
                                .post(new RefreshIndexListEvent());
                    }
                } else {
                    showPlaceholderError(result.getErrorMsg());
                    adapter.setNewData(new ArrayList<>());
                }
                // After each load the host holder is cleared and the count is recalculated, so
                // host state restarts with the new list.
                resolveActionListener().clearData();
                updateCountLabel();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (view == null) return;
                switch (view.getId()) {
                    case ViewIds4.d6e: {
                        // The item is read before it is removed, because removing first would make
                        // position point at the next item.
                        resolveActionListener().addData2((CusDataBean) adapter.getItem(position));

                        CompanySwitchFragment.this.adapter.remove(position);
                        updateCountLabel();
                        break;
                    }
                }
            }
        });
        // A successful commit shows a tip, finishes the activity and posts the index refresh
        // event. A failure only shows the error and stays on the page.
        viewModel.commitData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                dismissLoadingDialog();
                finishRefresh();
                if (result.isSuccessed()) {
                    showTip(ResourceUtils.getString(StringRes5.uf));
                    getActivity().finish();
                    LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class)
                            .post(new RefreshIndexListEvent());
                }
                else {
                    showTip(result.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    private void onRetryClicked(View v) {
        showPlaceholderLoading();
        viewModel.loadBookList();
    }

    /**
     * Returns the host controller only inside NewsDetailActivity. Otherwise it returns a new
     * NoOpCusDataSource on each call, so callers never get null.
     */
    public final CusDataHolder resolveActionListener(){
        if (getActivity() != null && getActivity() instanceof NewsDetailActivity) {
            return  ((NewsDetailActivity) getActivity()).getNewsPageController();
        }
        return new NoOpCusDataSource();
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadBookList();
        dataLoaded = true;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CustomerListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jpf;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Builds the prefix text, then the count in color -1856398, then the suffix. For example, 3
     * items gives the prefix, a colored "3" and the suffix.
     */
    public final void updateCountLabel(){
        List<CusDataBean> o = adapter.getData();
        int count = o!=null ? o.size() : 0;

        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(ResourceUtils.getString(StringRes5.jvv))
                .append(SpanUtils2.colorText(""+count, -1856398))
                .append(StringConstants.COUNT_SUFFIX);
        selectedCountView.setText(ss);
    }

    /**
     * Removes the adapter entry with the same bookId. An index of -1 means no match, and nothing
     * changes.
     */
    @Override
    public void addData2(CusDataBean data) {
        if(!dataLoaded) return;
        if(data!=null){
            int idx = viewModel.indexOfBookId(data.getBookId(), adapter.getData());
            if(idx>-1) {
                adapter.remove(idx);
                updateCountLabel();
            }
        }
    }

    /**
     * The copy arrives asynchronously through copyBean. It is stamped with the current time and
     * appended only if the activity still exists and is not finishing.
     */
    @Override
    public void removeData(CusDataBean data) {
        if(!dataLoaded) return;
        if(data!=null){
            viewModel.copyBean(data, new ResultCallback4<CusDataBean>() {
                @Override
                public void onResult(@NonNull CusDataBean bean) {
                    if (bean != null && adapter != null
                            && getActivity() != null && !getActivity().isFinishing()) {
                        bean.setAddTime(System.currentTimeMillis());
                        adapter.addData(bean);
                        updateCountLabel();
                    }
                }
            });
        }
    }

    @Override
    public void clearData() {

    }

    /**
     * Returns true and shows the dialog when isListChanged reports changes. Confirm commits the
     * list, and the commitData observer then finishes the activity. Cancel finishes without
     * saving, and a commit that throws also finishes. The dialog is reused, but its listener is
     * replaced on each call.
     */
    @Override
    public boolean hasData() {
        if(!dataLoaded) return false;
        boolean isChange = viewModel.isListChanged(adapter.getData());
        if(isChange){
            if (confirmDialog == null) {
                confirmDialog = new ChoiceDialog(getActivity(), ResourceUtils.getString(StringRes5.jvk));
            }
            confirmDialog.setListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void onConfirm() {
                    try {
                        viewModel.commitBookList(adapter.getData());
                        confirmDialog.dismiss();
                    } catch (Exception e) {
                        if(getActivity() != null) getActivity().finish();
                    }
                }

                @Override
                public void cancel() {
                    try {
                        confirmDialog.dismiss();
                        getActivity().finish();
                    } catch (Exception e) {
                    }
                }
            });
            confirmDialog.show();
            return true;
        } else{
            return false;
        }
    }

    @Override
    public List<CusDataBean> getData() {
        if(!dataLoaded || adapter==null) return null;
        return adapter.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window does not outlive the fragment.
        if(confirmDialog != null) confirmDialog.dismiss();
    }
}
