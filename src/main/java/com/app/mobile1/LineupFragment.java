/*
 * Shows a basketball team's coach card and player lineup inside an ExternalWebViewActivityV3 host.
 * The fragment borrows the host's TeamDataViewModel and asks it for coach data by team and season
 * type. It asks for players by team and the host's season id, then renders whatever the two
 * LiveData streams deliver. teamId and seasonType survive recreation through the arguments bundle,
 * while matchId is taken from the host in initData.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.Coach;
import com.fennevo.mobile.baselib.api.data.TeamDataBasketPlayer;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class LineupFragment extends BaseFragment6 {
	public TeamDataViewModel viewModel;

	public MatchLibTeamDetailLineupBasketBallAdapter lineupAdapter = new MatchLibTeamDetailLineupBasketBallAdapter(null);
	public int teamId;
	public String matchId = "";
	public int seasonType;
	public RecyclerView playerList;
	public PlaceholderView placeholderView;

	/**
	 * A missing coach or an empty getCnName hides the whole coach block and skips every other
	 * field.
	 */
	private void showCoach(Resource<Coach> coach) {
		Coach coachData = coach.getData();
		if(coachData == null || TextUtils.isEmpty(coachData.getCnName())) {
			findViewById(ViewIds4.dgd).setVisibility(View.GONE);
			return;
		}
		// The photo is loaded only for a non-empty URL; otherwise the image view keeps its current
		// content.
		if(!TextUtils.isEmpty(coachData.getPicUrl()))ImageLoader.loadImageNoFade(context, coachData.getPicUrl(), (ImageView) findViewById(ViewIds4.dgb));
		((TextView) findViewById(ViewIds4.dg6)).setText(coachData.getCnName());
		// Age gets a 岁 suffix and nationality a 、 prefix, so age 45 with nationality X reads
		// "45岁、X"; a null part adds nothing.
		String strA = coachData.getAge()==null ? "":coachData.getAge()+"岁";
		String str1 = coachData.getNationality()==null?"":"、"+coachData.getNationality();
		str1 = strA + str1;
		((TextView) findViewById(ViewIds4.dgf)).setText(str1);
		// Only the text before the first space is shown, which drops any time part; an empty start
		// shows "--".
		String str2 = TextUtils.isEmpty(coachData.getStart())?"--":coachData.getStart().split(" ")[0];
		((TextView)findViewById(ViewIds4.dgt)).setText(str2 + "起执教");
		((TextView)findViewById(ViewIds4.dga)).setText(AppConfig2.WIN_RATE_LABEL + coachData.getWRate() + "%");
	}

	/**
	 * matchId is set on the instance but not put in the bundle, and initData replaces it from the
	 * host anyway.
	 */
	public static LineupFragment newInstance(int teamId, String matchId,int seasonType) {
		LineupFragment fragment = new LineupFragment();
		fragment.teamId = teamId;
		fragment.matchId = matchId;
		fragment.seasonType=seasonType;
		Bundle args = new Bundle();
		args.putInt("teamId", teamId);
		args.putInt("seasonType", seasonType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public SmartRefreshLayout getRefreshLayout() {
		return (SmartRefreshLayout) findViewById(ViewIds4.dxz);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initObservers() {
		// viewModel must already be assigned by initViewModel, or these calls throw.
		viewModel.coachState.observe(this, res -> showCoach(res));
		viewModel.basketPlayerState.observe(this, res -> showPlayerList(res));
	}

	private void showPlayerList(Resource<List<TeamDataBasketPlayer>> listResource) {
		// Non-null data, even an empty list, is still handed to the adapter with a header item
		// first; null data hides the list without touching the adapter.
		if(listResource.getData()!=null){
			if (listResource.getData().size()==0) {
				playerList.setVisibility(View.GONE);
				placeholderView.showEmpty("暂无数据");
			} else {
				placeholderView.hide();
				playerList.setVisibility(View.VISIBLE);
			}
			List<TeamDataBasketPlayer> list1=new LinkedList<>();
			// Item type 1 marks the header row, so the adapter always gets size + 1 rows, e.g. 12
			// players give 13.
			TeamDataBasketPlayer head=new TeamDataBasketPlayer();
			head.setItemType(1);
			list1.add(head);
			list1.addAll(listResource.getData());
			lineupAdapter.setNewData(list1);
		}else {
			playerList.setVisibility(View.GONE);
			placeholderView.showEmpty("暂无数据");
		}
	}

	@Override
	public void initArguments() {
		Bundle args = getArguments();
		if (args != null) {
			teamId = args.getInt("teamId");
			seasonType = args.getInt("seasonType");
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutIds6.jb4;
	}

	@Override
	public void initData() {
		// The host must be ExternalWebViewActivityV3, otherwise the cast throws. The season id from
		// the activity replaces the one passed to newInstance.
		ExternalWebViewActivityV3 activity = (ExternalWebViewActivityV3) getActivity();
		matchId = activity.getSeasonId();
		viewModel.loadTeamCoach(teamId,seasonType);
		viewModel.loadBasketPlayerData(teamId,matchId);
	}

	@Override
	public void initViewModel() {
		ExternalWebViewActivityV3 activity = (ExternalWebViewActivityV3) getActivity();
		// The view model comes from the host activity rather than being created here, so the same
		// cast requirement as in initData applies.
		viewModel = activity.getTeamDataViewModel();
	}

	@Override
	public void initView() {
		((SmartRefreshLayout) findViewById(ViewIds4.dxz)).setEnableRefresh(isRefreshable());
		((SmartRefreshLayout) findViewById(ViewIds4.dxz)).setEnableLoadMore(isLoadMoreEnabled());
		// playerList and placeholderView are first assigned here, so showPlayerList relies on
		// initView having run.
		playerList = (RecyclerView) findViewById(ViewIds4.dxh);
		playerList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		playerList.setAdapter(lineupAdapter);
		placeholderView = (PlaceholderView) findViewById(ViewIds4.ce);
	}
}
