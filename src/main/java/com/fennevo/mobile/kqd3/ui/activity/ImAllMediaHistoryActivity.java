/*
 * Lets the user choose which leagues to keep in the match list for one game type and date.
 * bindEvents loads the filters for matchType and selectDate, using today's date when none was
 * passed, and the observer copies them into filters, the list the two-column grid adapter was
 * built with. Item taps, select-all and invert change MatchFilter selection in place, and each
 * change is followed by notifyAdapterChanged and updateSelectionSummary. Confirm saves the
 * selected filters to MatchFilterCache under matchType and date, posts a change event keyed by
 * matchType, and closes the screen.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.fennevo.mobile.kqd3.model.MatchFilter;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.DateUtils;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.TextPatterns;
import com.app.mobile1.ErrorMessageUtils;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.MatchFilterCache;
import com.app.mobile1.IdRes2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LeagueFilterAdapter;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.MatchListViewModel2;

import java.util.ArrayList;
import java.util.List;

public class ImAllMediaHistoryActivity extends BaseESportsActivity {
    public MatchListViewModel2 filterViewModel;
    public PlaceholderView placeholderView;
    public CommonTitleBar titleBar;
    public RecyclerView recyclerView;
    public LeagueFilterAdapter filterAdapter;
    public TextView selectAllButton;
    public TextView invertSelectionButton;
    public TextView selectedCountView;
    public TextView confirmButton;
    /**
     * Cleared and refilled in place rather than reassigned, because setupRecyclerView handed this
     * list to the adapter.
     */
    public List<MatchFilter> filters = new ArrayList<>();
    public int matchType       = MatchEnum.DOTA.code;
    /**
     * May be null from the intent; bindEvents fills in today's date before loading.
     */
    public String selectDate;

    @Override
    public void onPrepare() {
        filterViewModel.matchFilters.observe(this, new ResultObserver2<List<MatchFilter>>() {
            @Override
            public void onError(int errorCode, String msg) {
                showErrorMessage(ErrorMessageUtils.toDisplayMessage(msg));
            }

            @Override
            public void onSuccess(List<MatchFilter> result) {
                hidePlaceholder();
                // A null result shows the empty message. An empty list goes on to
                // notifyAdapterChanged, which shows the same message.
                if (result == null) {
                    showEmptyMessage("暂无比赛数据");
                    return;
                }

                filters.clear();
                filters.addAll(result);
                notifyAdapterChanged();
                updateSelectionSummary();
            }
        });
    }

    @Override
    public void bindListeners() {
        titleBar.setListener(this::onTitleBarAction);
        selectAllButton.setOnClickListener(this::onSelectAllClick);
        invertSelectionButton.setOnClickListener(this::onInvertSelectionClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        // The retry button runs bindEvents again, which shows the page loader and refetches the
        // filters.
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                bindEvents();
            }
        });
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Keeps the DOTA default when the extra is missing.
        matchType = intent.getIntExtra("matchType", matchType);
        selectDate = intent.getStringExtra("selectDate");
    }

    @Override public int getLayoutId() {
        return LayoutRes2.kt;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        // The fallback uses the "yyyy-MM-dd" pattern, which is also the date used as the cache key
        // on confirm.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        filterViewModel.loadFilters(matchType, selectDate);
    }

    @Override public void onPostInit() {
        filterViewModel = getViewModel(MatchListViewModel2.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewTyped(IdRes2.j8g);
        recyclerView = findViewTyped(IdRes2.j8n);
        placeholderView = findViewTyped(IdRes2.j8c);
        selectAllButton = findViewTyped(IdRes2.j8y);
        invertSelectionButton = findViewTyped(IdRes2.j82);
        selectedCountView = findViewTyped(IdRes2.j87);
        confirmButton = findViewTyped(IdRes2.j8l);

        // Night mode uses status bar mode 1; otherwise mode 0 is used.
        if (AppConfig.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
        confirmButton.setBackground(ColorUtils3.getDrawable(this, DrawableRes4.iv));

        setupRecyclerView();
    }

    @Override public void afterInit() {

    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 closes the screen; other title bar actions are ignored.
        if (action == 2) finish();
    }

    private void onFilterItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Ignores positions outside the list, such as a click that lands after the list has been
        // refilled.
        if (position < 0 || position >= filters.size()) {
            return;
        }
        MatchFilter filter = filters.get(position);
        filter.setSelected(!filter.isSelected());
        notifyAdapterChanged();
        updateSelectionSummary();
    }

    private void onSelectAllClick(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(true);
        }
        notifyAdapterChanged();
        updateSelectionSummary();
    }

    private void onInvertSelectionClick(View view) {
        for (MatchFilter filter : filters) {
            // Flips each league, so 2 selected out of 5 becomes 3 selected out of 5.
            filter.setSelected(!filter.isSelected());
        }
        notifyAdapterChanged();
        updateSelectionSummary();
    }

    private void onConfirmClick(View view) {
        // Collects the selected filters in list order; the confirm button is disabled while none
        // is selected.
        List<MatchFilter> selected = new ArrayList<>();
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) selected.add(filter);
        }
        MatchFilterCache.getInstance().saveFilters(matchType, selectDate, selected);
        // The event key ends with the game code, so only observers of that same key receive the
        // change.
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType).post(true);
        finish();
    }

    public static void start(Activity activity,int matchType, String selectDate) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ImAllMediaHistoryActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("selectDate", selectDate);
        activity.startActivity(intent);
    }

    public final void setupRecyclerView() {
        filterAdapter = new LeagueFilterAdapter(filters);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        filterAdapter.setOnItemClickListener(this::onFilterItemClick);
    }

    public final void updateSelectionSummary() {
        // Sums getNumber over all filters and over the selected ones. For example, leagues with 3,
        // 5 and 2 matches, with the first and third selected, give 5 of 10.
        int totalMatches = 0;
        int selectedMatches = 0;
        int checkedCount = 0;
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                checkedCount++;
                selectedMatches += filter.getNumber();
            }
            totalMatches += filter.getNumber();
        }
        // Highlight the selected count, which follows the two-character prefix
        String summary = "已选" + selectedMatches + "/" + totalMatches + "场";
        // The colored span runs from index 2 to 2 plus the digit count of the selected total; with
        // 5 selected it covers index 2 to 3, the "5".
        selectedCountView.setText(TextPatterns.buildColoredText(this, summary, ColorRes3.b4, 2, String.valueOf(selectedMatches).length() + 2));

        // Select-all is greyed out when every league is checked, which includes an empty list,
        // since 0 equals 0.
        if (checkedCount == filters.size()) {
            selectAllButton.setEnabled(false);
            selectAllButton.setTextColor(ColorUtils3.getColor(getActivityContext(), ColorRes3.zv));
        } else {
            selectAllButton.setEnabled(true);
            selectAllButton.setTextColor(ColorUtils3.getColor(getActivityContext(), ColorRes3.t7));
        }
        invertSelectionButton.setEnabled(true);
        // Confirm needs at least one checked league.
        if (checkedCount == 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    public final void notifyAdapterChanged() {
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        // Shows the empty message whenever the list is empty, including after a successful load
        // with no leagues.
        if (filters.isEmpty()) {
            showEmptyMessage("暂无比赛数据");
        }
    }
}
