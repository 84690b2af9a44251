/*
 * Shows one team's honor statistics as a list header above a team list, in a screen with a header
 * overlay that fades in as the user scrolls. The extras set by launch are read back in
 * parseIntent, and the view model created in onPostInit is used by bindEvents, loadMore and the
 * observers registered in onPrepare. bindEvents asks only for the honor statistics. Whether that
 * request succeeds or fails, its observer adds the header and then requests the team list, whose
 * pages the base class hands to the adapter. The scroll listener maps the list's scroll offset to
 * the overlay's alpha.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.baselib.widget.OffsetLinearLayoutManager;
import com.fennevo.mobile.kqd3.base.BaseRecyclerViewActivity;
import com.fennevo.mobile.kqd3.model.CompetetionTeamHonorStatisticsBean;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.RankingAdapter2;
import com.app.mobile1.CompetitionViewModel;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.IdRes2;
import com.app.mobile1.StatusBarConfig;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringConstants;

/**
 * 球队数据
 */
public class StickyNoteEditActivity extends BaseRecyclerViewActivity {
    /**
     * leagueId, sportId and teamLogo come from the intent extras and are sent with every view
     * model request and image load on this screen.
     */
    public int leagueId;
    public RankingAdapter2 noteAdapter;
    public FrameLayout stickyContainer;

    /**
     * scrollOffset holds the last offset read in onScrolled, and headerHeight holds the overlay's
     * measured height, which stays 0 until the runnable posted in bindListeners runs.
     */
    public int scrollOffset;
    public View overlayView;
    public int headerHeight;
    public CompetitionViewModel viewModel;
    public String teamLogo;
    public int sportId;

    /**
     * Kept as a field so the scroll listener can read the offset; it is assigned in
     * createLayoutManager, not here.
     */
    public OffsetLinearLayoutManager layoutManager;

    //启动的方法
    public static void launch(Context ct, int leagueId, int sportId, String teamLogo) {
        // The extra keys must match the ones parseIntent reads, or the values arrive as their
        // defaults.
        Intent intent = new Intent(ct, StickyNoteEditActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("teamLogo", teamLogo);
        ct.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_sticky_note_edit;
    }

    @Override
    public void parseIntent() {
        // Missing extras fall back to 0 for both ids and to null for the logo.
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
        teamLogo = getIntent().getStringExtra("teamLogo");
    }


    @Override
    public void onPostInit() {
        // bindEvents, loadMore and onPrepare all dereference viewModel, so they depend on this
        // having run first.
        viewModel = getViewModel(CompetitionViewModel.class);
    }


    @Override
    public void initViews() {
        super.initViews();
        stickyContainer = (FrameLayout) findViewTyped(IdRes2.fl_sticky_container);
        overlayView = findViewTyped(IdRes2.v_overlay);
        // Refresh is on and load more is off, so paging here goes through pull to refresh.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }

    @Override
    public void bindEvents() {
        // Only the honor statistics are requested here; the team list request is chained from that
        // result's observer in onPrepare.
        viewModel.loadTeamHonor(sportId, leagueId);
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void bindListeners() {
        findViewTyped(IdRes2.iv_back)
                .setOnClickListener(this::onBackClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                scrollOffset = layoutManager.computeVerticalScrollOffset(null);

                // While headerHeight is still 0, every offset, including 0, lands in this branch
                // and the overlay is fully opaque.
                if (scrollOffset >= headerHeight) {
                    overlayView.setAlpha(1);
                } else if (scrollOffset < headerHeight && scrollOffset > 0) {
                    // The middle band only applies when 0 < offset < headerHeight, and alpha there
                    // rises from 0 toward 1. For example, offset 100 with a height of 200 gives 0.5.
                    float alpha = (float) (scrollOffset * 1.0 / headerHeight);
                    overlayView.setAlpha(alpha);
                } else {
                    overlayView.setAlpha(0);
                }


            }
        });
        // Posting defers the read until after layout, when the overlay has a measured height
        // rather than 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = overlayView.getMeasuredHeight();
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Assigning and returning in one expression gives the field and the base class the same
        // manager instance.
        return layoutManager = new OffsetLinearLayoutManager(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return noteAdapter = new RankingAdapter2();
    }

    @Override
    public void loadMore() {
        // Requests the base class's next page with a page size of 10, the same size the first load
        // uses.
        viewModel.loadTeamInfo(sportId, leagueId, getNextPage(), 10);
    }


    //初始化banner
    public void addStatisticsHeader(CompetetionTeamHonorStatisticsBean bean) {
        // Inflated with no parent, so a fresh header view is built on every call.
        View statisticsView = LayoutInflater
                .from(this).inflate(LayoutRes2.header_team_honor_statistics, null);
        ImageView logo = statisticsView.findViewById(IdRes2.iv_team_logo);
        ImageLoader.loadImage(this, teamLogo, logo);

        ((TextView) statisticsView.findViewById(IdRes2.tv_second_count)).setText(bean == null ? "0" : bean.secondCount);
        ((TextView) statisticsView.findViewById(IdRes2.tv_first_count)).setText(bean == null ? "0" : bean.firstCount);
        ((TextView) statisticsView.findViewById(IdRes2.tv_third_count)).setText(bean == null ? "0" : bean.thirdCount);
        View banner = statisticsView;
        // The header count check keeps the list to one header, so a second result leaves the first
        // header in place; the newly inflated view is then never shown, even though it still gets
        // its title below.
        if (noteAdapter != null && noteAdapter.getHeaderLayoutCount() == 0) {
            noteAdapter.addHeaderView(banner);
        }
        ((TextView) statisticsView.findViewById(IdRes2.tv_honor_title))
                .setText(StringConstants.HONOR_HEADER_TITLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int
            position) {
    }

    @Override
    public void onRetry() {
    }

    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    public void applyStatusBar() {
        StatusBarConfig bar;
        // Night mode picks light status bar icons and day mode dark ones; both use a transparent
        // status bar and a white navigation bar.
        if (AppConfig.getInstance().isNightMode()) {
            bar = StatusBarConfig.with(this).statusBarDarkFont(false);
        } else {
            bar = StatusBarConfig.with(this).statusBarDarkFont(true);
        }
        bar.fitsSystemWindows(false)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(ColorRes3.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public void onPrepare() {
        // Team list pages and errors go to the base class's load handlers together with this
        // screen's adapter.
        viewModel.teamInfo.observe(this, new ResultObserver2<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                onLoadError(msg, noteAdapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> result) {
                onLoadSuccess(result, noteAdapter);
            }
        });
        viewModel.teamHonorStatistics.observe(this, new ResultObserver2<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                // On failure the header is still added with zero counts, so the team list loads
                // either way.
                super.onError(code, msg);
                addStatisticsHeader(null);
                viewModel.loadTeamInfo(sportId, leagueId, getPageIndex(), 10);
            }

            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean result) {
                addStatisticsHeader(result);
                // Uses the current page index, not the next one, so this request loads the page
                // the base class is on.
                viewModel.loadTeamInfo(sportId, leagueId, getPageIndex(), 10);
            }
        });
    }
}
