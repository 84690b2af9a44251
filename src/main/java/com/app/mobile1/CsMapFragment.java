/*
 * Shows the maps of one CS match in a vertical list. newInstance puts the MatchInfo into the
 * arguments and initArguments reads it back; initData shows a loading placeholder and asks the
 * view model for maps by match id. The matchMaps observer then fills the MapAdapter or shows the
 * error or empty state, and the placeholder's retry action reruns initData.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.cs.CsMap;

import java.util.List;

@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapFragment extends BaseFragment6 {

    public MatchViewModel4 viewModel;
    public MatchInfo matchInfo;
    public MapAdapter adapter;
    public RecyclerView recyclerView;

    public static CsMapFragment newInstance(MatchInfo matchInfo) {
        CsMapFragment fragment = new CsMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        // Without arguments matchInfo stays null, and requestData then sends no request.
        if (bundle == null)
            return;
        matchInfo = bundle.getParcelable("MATCH_INFO");
        // A missing parcel is replaced by an empty MatchInfo, so requestData still calls loadMaps
        // with its id.
        if (matchInfo == null)
            matchInfo = new MatchInfo();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_cs_map;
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
    public void setupListeners() {
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    public void initObservers() {
        viewModel.matchMaps.observe(this, new ResultObserver2<List<CsMap>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.getErrorMessage(message));
            }

            @Override
            public void onSuccess(List<CsMap> list) {
                hidePlaceholder();
                finishRefresh();
                // The adapter's data is cleared and refilled, so each result replaces the previous
                // one; a null list, a null adapter or an empty list all end in the empty state.
                if (list != null && adapter != null) {
                    adapter.getData().clear();
                    adapter.addData(list);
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
        showPlaceholderLoading();
        requestData();
    }

    public void requestData() {
        if (matchInfo == null) return;
        viewModel.loadMaps(matchInfo.getMatchId());
    }

    private void onRetryClick(View view) {
        // Retrying goes through initData, so the loading placeholder shows again before the new
        // request.
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        setupList();
    }

    public final void setupList() {
        adapter = new MapAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
