/*
 * Shows a match's CS log entries in a list. A match passed through newInstance arrives as an
 * argument, initData asks the view model to load logs for its id, and the matchLogs observer fills
 * the adapter or switches the placeholder to its empty or error state. The placeholder's retry
 * hook calls onRetry, which shows loading and repeats the load.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.cs.CsLogData;

import java.util.List;

/**
 * CS日志 Fragment
 */
@Route(path = "/E_MATCH/CS_LOG_FRAGMENT")
public class CsLogFragment extends BaseFragment6 {

    public MatchViewModel4 viewModel;
    public CsLogAdapter adapter;
    public MatchInfo matchInfo;
    public RecyclerView recyclerView;

    public static CsLogFragment newInstance(MatchInfo matchInfo) {
        CsLogFragment fragment = new CsLogFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        // The match is stored under "MATCH_INFO", the key initArguments reads back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_cs_log;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchViewModel4.class);
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        // Without arguments, matchInfo stays null and initData does nothing. Arguments lacking
        // the match fall back to an empty MatchInfo.
        if (bundle != null) {
            matchInfo = bundle.getParcelable("MATCH_INFO");
            if (matchInfo == null) {
                matchInfo = new MatchInfo();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setupRecyclerView();
    }

    /**
     * 设置 RecyclerView
     */
    public final void setupRecyclerView() {
        // The adapter is only assigned here, which is why onSuccess checks it for null.
        adapter = new CsLogAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initObservers() {
        viewModel.matchLogs.observe(this, new ResultObserver2<List<CsLogData>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // Loading is hidden before the error is shown so the two placeholder states do not
                // overlap.
                hidePlaceholderLoading();
                showPlaceholderError(ErrorMessageUtils.format(msg));
            }

            @Override
            public void onSuccess(List<CsLogData> data) {
                hidePlaceholderLoading();
                hidePlaceholder();
                // Old rows are replaced, not appended; a null list, or one still empty after
                // adding, shows the empty state.
                if (data != null && adapter != null) {
                    adapter.getData().clear();
                    adapter.addData(data);
                    if (adapter.getData().isEmpty()) {
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
            }
        });
    }

    @Override
    public void initData() {
        if (matchInfo == null) {
            return;
        }
        viewModel.loadLogs(matchInfo.getMatchId());
    }

    @Override
    public void onRetry() {
        // Loading is shown before initData requests again; the observer hides it on success or
        // error.
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void initAfterView() {
        getPlaceholderView().setPageErrorRetryListener(view -> onRetry());
    }
}
