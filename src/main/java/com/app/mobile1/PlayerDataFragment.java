package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.List;

/**
 * One data tab of a player: the subtotals that the view model class handed to newInstance loads
 * for the player.
 */
public class PlayerDataFragment extends BaseRefreshListFragment {
    public Class<? extends BaseViewModel3> modelClass;
    public BaseViewModel3 viewModel;
    public String playerId;

    public static PlayerDataFragment newInstance(Class<? extends BaseViewModel3> modelClass, String playerId) {
        PlayerDataFragment fragment = new PlayerDataFragment();
        Bundle args = new Bundle();
        args.putSerializable("modelClass", modelClass);
        args.putString("playerId", playerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            modelClass = (Class<? extends BaseViewModel3>) args.getSerializable("modelClass");
            playerId = args.getString("playerId", "");
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(modelClass);
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return new SubTotalAdapter(R.layout.item_player_sub_total);
    }

    @Override
    public void initObservers() {
        viewModel.resultData.observe(this, new ResultObserver2<List<DataSubTotalBean>>() {
            @Override
            public void onError(int code, String message) {
                finishRefresh();
                showPlaceholderError(message);
            }

            @Override
            public void onSuccess(List<DataSubTotalBean> data) {
                finishRefresh();
                if (data != null && !data.isEmpty()) {
                    hidePlaceholder();
                    adapter.setNewData(data);
                } else {
                    showPlaceholderMessage("");
                }
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        viewModel.requestParams.put("playerId", playerId);
        viewModel.loadSubTotals();
    }
}
