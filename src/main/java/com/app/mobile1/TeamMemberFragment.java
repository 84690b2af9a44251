/*
 * Shows a league's team members in a three-column grid, with a checkbox that toggles the adapter's
 * player display. newInstance stores leagueId and sportId as arguments and initArguments reads
 * them back. The init hooks depend on order: viewModel must exist before initObservers and
 * initData, initArguments must run before initView builds the adapter with sportId, and initView
 * must run before setupListeners. Results come from the teamMembers LiveData and end up in the
 * adapter or the placeholder.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.CompetitionTeamMemberBean;

import java.util.List;

public class TeamMemberFragment extends BaseFragment6 {

    public long leagueId;
    public int sportId;
    public CompetitionViewModel viewModel;
    public TeamMemberAdapter adapter;
    public PlaceholderView placeholderView;
    public CheckBox toggleCheckBox;
    public RecyclerView recyclerView;

    /**
     * initArguments reads these two keys back from the arguments set here.
     */
    public static TeamMemberFragment newInstance(long leagueId,int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId",sportId);
        TeamMemberFragment fragment = new TeamMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        viewModel.teamMembers.observe(this, new ResultObserver2<List<CompetitionTeamMemberBean>>(){
            @Override public void onError(int i, @Nullable String s) {
                super.onError(i, s);
                // Errors show the same fixed text whatever code and message arrive.
                showPlaceholderError("暂无数据");
            }

            @Override public void onSuccess(List<CompetitionTeamMemberBean> competitionTeamMemberBeans) {
                // Null and empty lists both show the empty state and leave any earlier rows in the
                // adapter.
                if(competitionTeamMemberBeans == null || competitionTeamMemberBeans.size() == 0) {
                    showEmptyState();
                }else {
                    adapter.setNewData(competitionTeamMemberBeans);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        super.initArguments();
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    @Override
    public void setupListeners() {
        toggleCheckBox.setOnCheckedChangeListener((buttonView , isChecked) -> onCheckedChanged(buttonView , isChecked));
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setShowPlayers(isChecked);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        viewModel.loadTeamMembers(leagueId,sportId);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CompetitionViewModel.class);
    }

    @Override
    public void initView() {
        toggleCheckBox = findViewById(R.id.jlr);
        recyclerView = findViewById(R.id.jy8);
        placeholderView = findViewById(R.id.jy5);
        initAdapter();
    }

    @Override
    public void initAfterView() {

    }

    public final void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no rows; they arrive through setNewData when teamMembers reports success.
        adapter = new TeamMemberAdapter(null,sportId);
        recyclerView.setAdapter(adapter);
    }

    @Override public void onResume() {
        super.onResume();
        // Redraws every visible row on return; skipped when initView has not yet created the
        // adapter.
        if(adapter != null) adapter.notifyDataSetChanged();
    }
}
