/*
 * Shows the season agenda of one club as a refreshable list. newInstance stores the team and
 * season ids in the arguments; on each refresh they are read back into fields before the base
 * refresh runs, and loadData passes them to the view model. The view model is obtained in
 * initViewModel, so it must run before loadData and initObservers. The observer turns each agenda
 * result into either the adapter's new data or a placeholder.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import com.fennevo.mobile.kqd1.ui.profile.data.ClubSeasonAgendaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部赛历
 */
public class ClubAgendaFragment extends BaseRefreshListFragment {
    public ClubAgendaViewModel viewModel;
    public String teamId;
    public String seasonId;
    /**
     * Created with the fragment, so createAdapter and adapterOf both return this same instance.
     */
    public ClubSeasonAgendaAdapter  adapter7 = new ClubSeasonAgendaAdapter(new ArrayList<>());

    public static ClubSeasonAgendaAdapter adapterOf(ClubAgendaFragment fragment) {
        return fragment.adapter7;
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return adapter7;
    }

    public static ClubAgendaFragment newInstance(String teamId, String seasonId) {
        ClubAgendaFragment fragment = new ClubAgendaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View v) {

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(ClubAgendaViewModel.class);
    }

    @Override
    public void loadData() {
        viewModel.loadAgenda(teamId, seasonId);
    }

    @Override
    public void initData() {
        // The first load goes through onRefresh, so the ids are read from the arguments on that
        // path too.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Bundle bundle = getArguments();
        // Without arguments the ids keep their earlier values, which are null on a fresh fragment.
        if (null != bundle) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        super.onRefresh();
    }

    @Override
    public void initObservers() {
        viewModel.agendaData.observe(this, new ResultObserver2<List<ClubSeasonAgendaBean>>() {

            @Override
            public void onError(int code, String message) {
                // The refresh indicator is stopped on both outcomes, before the placeholder is
                // chosen.
                finishRefresh();
                showPlaceholderError("");
            }

            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> data) {
                finishRefresh();
                // A null or empty list shows the message placeholder and leaves the adapter's
                // earlier rows in place.
                if (null != data && data.size() > 0) {
                    hidePlaceholder();
                    adapterOf(ClubAgendaFragment.this).setNewData(data);
                } else {
                    showPlaceholderMessage("");
                }
            }
        });
    }
}
