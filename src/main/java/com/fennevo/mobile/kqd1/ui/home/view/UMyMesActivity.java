/*
 * Shows a searchable list of label groups, lets the user toggle labels, and sends the selection
 * back through LabelSelectViewModel. The setup methods called from initData dereference viewModel
 * and adapter, so onPostInit and initViews must already have run. Each load, whether from
 * bindEvents, the search box or retry, reaches the screen through one of two LiveData observers.
 * Each observer flattens the result with ListUtils2.toIndexList, marks beans found in
 * selectedLabels as checked, and appends them to items. The items list is shared by reference with
 * IndexTagAdapter and the view model, so each change to it is followed by notifyDataSetChanged.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideLableGroupBean;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ListUtils2;
import com.app.mobile1.EditTextInputUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Resource;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.LabelSelectViewModel;
import com.app.mobile1.IndexLabelAdapter;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.IndexTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class UMyMesActivity extends BaseRefreshActivity {


    public LabelSelectViewModel viewModel;
    /**
     * The same list instance backs IndexTagAdapter and is passed to the view model's selection
     * methods, so in-place edits there show up on the next notify.
     */
    public List<OutSideIndexListLableLetterBean> items = new ArrayList<>();
    public IndexTagAdapter adapter;
    public RelativeLayout clearButton;
    /**
     * Stays empty in this class and is passed unchanged to every load call.
     */
    public String category = "";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RelativeLayout confirmButton;
    public EditText searchInput;
    /**
     * Written by the search watcher and read by onRetry, so a retry repeats the last search mode.
     */
    public String searchText = "";
    public HomePlaceholderView placeholderView;
    /**
     * Remains null if the activity has no intent; it is passed as-is to applySelectedIds on every
     * result.
     */
    public ArrayList<String> selectedLabels;


    @Override
    public void initData() {
        initPlaceholder();
        initSearchWatcher();
        setupConfirmButton();
        setupClearButton();
        setupTagClick();
        setupItemChildClick();
        observeData();
        observeLoading();
    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, .2f).statusBarColor(getStatusBarBackColor()).navigationBarColor(ColorRes2.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_u_my_mes;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        // First load uses the list endpoint, because searchText is still empty at this point.
        viewModel.loadLabels(category, searchText);
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Every setup method in initData calls through this field, so it must be set before
        // initData runs.
        viewModel = getViewModel(LabelSelectViewModel.class);

    }

    @Override
    public void initViews() {


        ((TextView) getViewById(ViewIds5.tv_title)).setText(getResources().getString(StringRes6.label_page_title));
        ViewHelper.setViewHeight(getViewById(ViewIds5.status_bar), getStatusBarHeight());
        placeholderView = (HomePlaceholderView) getViewById(ViewIds5.placeholder);
        clearButton = (RelativeLayout) getViewById(ViewIds5.rl_clear);
        getViewById(ViewIds5.iv_back).setOnClickListener(view -> onBackClicked(view));
        confirmButton = (RelativeLayout) getViewById(ViewIds5.rl_confirm);
        searchInput = (EditText) getViewById(ViewIds5.et_search);
        EditTextInputUtils.applyNoSpaceFilter(searchInput);
        EditTextInputUtils.installEnterKeyListener(searchInput);

        recyclerView = (RecyclerView) getViewById(ViewIds5.rv_label_group);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps a reference to items rather than its own list, which is why observers
        // append to items and then notify.
        adapter = new IndexTagAdapter(items);
        recyclerView.setAdapter(adapter);

        // Called last in initViews, so selectedLabels is filled before any load result can reach
        // the observers.
        readIntentData();

    }

    /**
     * Registers two result channels: getGroupLiveData wraps data in a Resource with a success
     * flag, and resultLiveData splits outcomes into onError and onSuccess through ResultObserver2.
     */
    public final void observeData() {
        viewModel.getGroupLiveData().observe(this, new Observer<Resource<OutSideLableGroupBean>>() {
            @Override
            public void onChanged(Resource<OutSideLableGroupBean> result) {
                // Cleared before branching, so a success, empty or error outcome always replaces
                // the loading placeholder.
                hidePlaceholder();
                if (result.isSuccessed()) {
                    OutSideLableGroupBean data = result.getData();
                    if (data != null) {
                        List<OutSideIndexListLableLetterBean> newGroupBeans = ListUtils2.toIndexList(data);
                        // Selection marks are applied to the new beans before they join items, so
                        // labels passed in through the intent show as checked on first display.
                        viewModel.applySelectedIds(items, newGroupBeans, selectedLabels);
                        items.addAll(newGroupBeans);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A successful Resource with null data counts as empty rather than as an
                        // error.
                        showEmptyMessage(getResources().getString(StringRes6.no_data));
                    }

                } else {
                    // This channel shows the server's own message, while resultLiveData below
                    // shows a fixed load_failed string instead of errorMsg.
                    showErrorMessage(result.getErrorMsg());
                }
            }
        });
        viewModel.resultLiveData.observe(this, new ResultObserver2<OutSideLableGroupBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                hidePlaceholder();
                showErrorMessage(getResources().getString(StringRes6.load_failed));
            }

            @Override
            public void onSuccess(OutSideLableGroupBean data) {
                hidePlaceholder();
                List<OutSideIndexListLableLetterBean> newGroupBeans = ListUtils2.toIndexList(data);
                // A null or empty list shows the no_data message and returns, so items and the
                // adapter are left untouched.
                if (newGroupBeans == null || newGroupBeans.size() == 0) {
                    showEmptyMessage(getResources().getString(StringRes6.no_data));
                    return;
                }
                hidePlaceholder();
                viewModel.applySelectedIds(items, newGroupBeans, selectedLabels);
                items.addAll(newGroupBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void observeLoading() {
        viewModel.getLoadingLiveData().observe(this, loading -> onLoadingChanged(loading));
    }

    private void onLoadingChanged(Boolean loading) {
        // Only a true value acts here; the loading view is hidden by hidePlaceholder in the result
        // observers, not by a false value.
        if (loading) {
            showPageLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据返回数据恢复选中状态
        if (requestCode == 1002 && data != null) {
            // Only request code 1002 with non-null data is handled, whatever the result code;
            // restoreSelection updates the beans in items, and the adapter is then redrawn.
            viewModel.restoreSelection(data, items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onViewClick(View view) {

    }

    public final void setupTagClick() {
        adapter.setOnClickTagListener((view, groupItemPos, lable) -> onTagClicked(view, groupItemPos, lable));
    }

    private void onTagClicked(View view, int groupItemPos, IndexLableLetterBean lable) {
        // The check flag flips before the null check, so the bean's state changes even when no
        // inner adapter is available to redraw it.
        lable.setCheck(!lable.isCheck());
        IndexLabelAdapter itemAdapter = adapter.getAdapter();
        if (itemAdapter == null) {
            return;
        }
        itemAdapter.updateItemState(this, view, lable);
    }

    public final void setupClearButton() {
        clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String trim = searchInput.getText().toString().trim();
                // Text that trims to nothing is left as it is, so the watcher does not fire and no
                // reload follows.
                if (!TextUtils.isEmpty(trim)) {
                    // Setting empty text fires onTextChanged, which then calls loadLabels; for
                    // example, clearing "ab" reloads the full list.
                    searchInput.setText("");
                }
            }
        });
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The view model extracts the preselected ids; a null intent leaves selectedLabels null.
        selectedLabels = viewModel.getSelectedIds(intent);
    }

    public final void setupConfirmButton() {
        confirmButton.setOnClickListener(view -> onSubmitClicked(view));
    }

    private void onSubmitClicked(View view) {
        // The whole items list goes to the view model, which collects the checked labels and
        // returns them.
        viewModel.returnSelected(this, items);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onRetry(View v) {
        // Uses the same rule as the search watcher: empty text reloads the full list, otherwise it
        // searches groups.
        if (TextUtils.isEmpty(searchText)) {
            viewModel.loadLabels(category, searchText);
        } else {
            viewModel.loadLabelGroups(category, searchText);
        }
    }

    public final void initPlaceholder() {
        placeholderView.setPageErrorRetryListener(v -> onRetry(v));
    }

    public final void initSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Runs on every keystroke, so each change starts a new load with no debounce.
                searchText = text.toString();
                if (TextUtils.isEmpty(searchText)) {
                    viewModel.loadLabels(category, searchText);
                } else {
                    viewModel.loadLabelGroups(category, searchText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public final void setupItemChildClick() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    private void onItemChildClicked(BaseQuickAdapter2 adapter, View view, int position) {
        // Only the "more" child view opens the sub-selection page, with the clicked group position
        // and the full items list.
        if (view.getId() == ViewIds5.tv_label_more) {
            viewModel.openSelectPage(this, position, items);
        }
    }

}
