/*
 * Search entry screen: it shows popular keywords and a history list, and opens QAdH5Activity with
 * the chosen keyword. bindEvents and the placeholder retry both request data from
 * LiveSearchViewModel2. Its two LiveData streams feed onPopularLoaded and onHistoryLoaded, and
 * each of these ends in updateEmptyState, which decides what is visible from both adapters'
 * contents and the network state. Search results come back through onActivityResult: an OK result
 * for requestCode closes this screen, and any other result clears the input and reloads history.
 */
package com.fennevo.mobile.main.search.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.AppContext;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Resource;
import com.app.mobile1.LiveSearchPopularAdapter;
import com.app.mobile1.LiveSearchViewModel2;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.PopularSearchBaseAdapter;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MatLibDetailRActivity extends BaseRefreshActivity {

    public EditText searchInput;

    public LiveSearchViewModel2 viewModel;

    public ImageView clearButton;

    public TextView cancelButton;

    public LinearLayout popularContainer;

    public LinearLayout refreshContainer;

    public PlaceholderView placeholderView;

    public TextView emptyText;

    /**
     * Matched in onActivityResult to tell results of this screen's own searches from other
     * results.
     */
    public int requestCode = 10000;

    /**
     * Both adapters start with empty lists, so updateEmptyState can read getData before any data
     * arrives.
     */
    public PopularSearchBaseAdapter popularAdapter = new PopularSearchBaseAdapter(new ArrayList<>());

    public LiveSearchPopularAdapter historyAdapter = new LiveSearchPopularAdapter(new ArrayList<>());

    /**
     * Only a Fragment owner launches the screen; null returns at once and any other LifecycleOwner
     * is silently ignored.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity, MatLibDetailRActivity.class);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void applyStatusBar() {
        // In night mode the status bar text is forced white and a fixed navigation color is used;
        // otherwise the base class's color and font choices apply.
        if (AppConfig.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarColor(ColorRes4.transparent).statusBarDarkFont(false).navigationBarColor(ColorIds.mn).init();
        } else {
            ImmersionBar.with(this).statusBarColor(ColorRes4.transparent)
                    .navigationBarColor(getStatusBarColor())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mx;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        viewModel.refreshHistory();
        viewModel.requestHotSearch();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(LiveSearchViewModel2.class);
    }

    @Override
    public void initViews() {
        // The status view works as a spacer whose height is set to the status bar height, since
        // the status bar is transparent.
        View statusView = findViewTyped(IdRes3.w);

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);

        placeholderView = (PlaceholderView) findViewTyped(IdRes3.ce);
        searchInput = findViewTyped(IdRes3.ra);
        clearButton = findViewTyped(IdRes3.rx);
        cancelButton = findViewTyped(IdRes3.gj);
        popularContainer = findViewTyped(IdRes3.jkq);
        refreshContainer = findViewTyped(IdRes3.jk4);
        emptyText = findViewTyped(IdRes3.j39);
        RecyclerView popularRecyclerView = findViewTyped(IdRes3.jkr);
        RecyclerView historyRecyclerView = findViewTyped(IdRes3.j3v);

        // Popular keywords wrap like tags in a flexbox, while history is laid out as a two-column
        // grid.
        FlexboxLayoutManager popularLayoutManager = new FlexboxLayoutManager(context);
        popularRecyclerView.setLayoutManager(popularLayoutManager);
        popularRecyclerView.setAdapter(popularAdapter);

        historyRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        historyRecyclerView.setAdapter(historyAdapter);

    }

    @Override
    public void initData() {
        // Retry repeats the two requests made by bindEvents.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            viewModel.refreshHistory();
            viewModel.requestHotSearch();
        });
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear button is visible only while the input holds text.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });
        searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchAction(textView, actionId, keyEvent));
        // Input is capped at 10 characters by MaxLengthFilter.
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(10)});
        clearButton.setOnClickListener(
                v -> {
                    onClearClick(v);
                }
        );

        cancelButton.setOnClickListener(
                v -> {
                    onCancelClick(v);
                }
        );

        // Tapping this container clears the history through the view model.
        refreshContainer.setOnClickListener(
                v -> {
                    onRefreshClick(v);
                }
        );

        popularAdapter.setOnItemClickListener((adapter, view, position) -> onPopularItemClick(adapter, view, position));

        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        // popularLiveData feeds onPopularLoaded and hotSearchLiveData feeds onHistoryLoaded.
        viewModel.popularLiveData.observe(this, result -> onPopularLoaded(result));
        viewModel.hotSearchLiveData.observe(this, result -> onHistoryLoaded(result));

    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Only the keyboard's search action is handled and consumed by returning true; the text is
     * trimmed, and any exception is printed rather than thrown.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                search(searchInput.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        searchInput.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onRefreshClick(View view) {
        viewModel.clearHistory();
    }

    /**
     * The tapped item's content becomes the keyword; a bad position throws inside the try and is
     * only printed.
     */
    private void onPopularItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        try {
            LiveSearchPopular item = popularAdapter.getData().get(position);
            String keyword = item.getContent();
            search(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHistoryItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        try {
            LiveSearchPopular item = historyAdapter.getData().get(position);
            String keyword = item.getContent();
            search(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popular list is replaced only on success with non-null data; otherwise the old list
     * stays. The empty state is refreshed either way, with an empty error message.
     */
    private void onPopularLoaded(Resource result) {

        if (result != null && result.isSuccessed()) {
            List<LiveSearchPopular> data = (List<LiveSearchPopular>) result.getData();
            if (data != null) {
                popularAdapter.setNewData(data);
            }
        }
        updateEmptyState("");
    }

    /**
     * History is replaced only when the list is non-empty, so an empty success keeps the old
     * entries. The error text is taken from any non-null result, and "网络异常" is used when it is
     * empty.
     */
    private void onHistoryLoaded(Resource result) {
        String errorMsg = "";
        if (result != null && result.isSuccessed()) {
            List<LiveSearchPopular> data = (List<LiveSearchPopular>) result.getData();
            if (data != null && !data.isEmpty()) {
                historyAdapter.setNewData(data);
            }
        }

        if (result != null) {
            errorMsg = result.getErrorMsg();
        }
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络异常" : errorMsg);
    }

    /**
     * Empty keywords are dropped; otherwise QAdH5Activity opens and its result comes back under
     * requestCode.
     */
    public final void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            QAdH5Activity.start(MatLibDetailRActivity.this, keyword, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode && RESULT_OK == resultCode) {
            finish();
        } else {
            searchInput.setText("");
            viewModel.refreshHistory();
        }
    }


    /**
     * Popular data controls popularContainer and history controls emptyText. Example: if both
     * lists are empty and the device is offline, an onPopularLoaded call leads to
     * showErrorMessage(""), and an onHistoryLoaded call passes the result's message or "网络异常";
     * online, an empty message is shown instead.
     */
    public void updateEmptyState(String errorMsg) {
        boolean hasData = popularAdapter.getData() != null && !popularAdapter.getData().isEmpty();
        boolean hasHistory = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
        popularContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        if (hasData || hasHistory) {
            hidePlaceholder();
        } else if (NetworkUtils.isConnected(AppContext.getContext())) {
            showEmptyMessage("");
        } else {
            showErrorMessage(errorMsg);
        }
    }
}
