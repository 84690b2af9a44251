package com.app.mobile1;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.kog.KogData;

import java.util.List;

/**
 * A KOG match's 数据 tab: the two teams' meetings and each team's recent matches, each under its
 * team's record. Registered with ARouter so the fragment can be created by this path.
 */
@Route(path = "/E_MATCH/KOG_DATA_FRAGMENT")
public class KogDataFragment extends BaseFragment6 {

    public KogViewModel viewModel;
    public MatchListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_kog_league;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    /**
     * The match whose teams' history is shown, from the arguments' MATCH_INFO.
     */
    public MatchInfo getPageParam() {
        return getArguments() == null ? null : getArguments().getParcelable("MATCH_INFO");
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(KogViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new MatchListAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObservers() {
        viewModel.kogData.observe(this, new ResultObserver2<List<KogData>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                showPlaceholderError(ErrorMessageUtils.toDisplayMessage(message));
            }

            @Override
            public void onSuccess(List<KogData> result) {
                hidePlaceholder();
                if (result == null || result.isEmpty()) {
                    showEmptyState();
                } else {
                    adapter.setNewData(result);
                }
            }
        });
    }

    @Override
    public void setupListeners() {
        getPlaceholderView().setPageErrorRetryListener(v -> onRetryClicked(v));
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void initData() {
        viewModel.loadKogData(getPageParam());
    }

    private void onRetryClicked(View v) {
        onRetry();
    }
}
