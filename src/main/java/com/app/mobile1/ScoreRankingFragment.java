/*
 * Shows a paged list of team world rankings for one sport, filtered by a ranking type the user
 * picks. Ranking types arrive through viewModel.tiRanking and are stored in two lists, TI types
 * and points types; each page of rankings arrives through viewModel.pointsRanking and goes to the
 * adapter. showTi chooses which list the tabs, the selector dialog, refresh and paging use, and
 * selectedTiIndex or selectedPointsIndex picks the type within that list. Every page request goes
 * through viewModel.loadData: in TI mode the type id is the fourth argument with false, and in
 * points mode it is the second argument with true.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.common.widget.xpopup.core.BasePopupView;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRanking;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRankingType;
import com.fennevo.mobile.kqd3.ui.dialog.ScoreRankingSelectBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankingFragment
  extends BaseRecyclerViewFragment {

  public RankingViewModel viewModel;
  public WorldRankingAdapter adapter;

  public BasePopupView popupView;
  public ScoreRankingSelectBottomDialog rankingDialog;

  public TextView tvPointsLabel;
  public TextView tvSelectedValue;
  public TextView tabFirst;
  public TextView tabSecond;
  /**
   * 是否 TI 积分模式
   */
  public boolean showTi;
  /*
  当前积分类型的下标
   */
  public int selectedPointsIndex;
  /*
  当前TI积分类型的下标
   */
  public int selectedTiIndex;
  /**
   * Both lists start empty and are filled only by the tiRanking observer. The index fields default
   * to 0, so the first type of each list stays selected until the dialog changes it.
   */
  public final List<CompetitionTeamWorldRankingType> pointsItems = new ArrayList<>();
  public final List<CompetitionTeamWorldRankingType> tiItems = new ArrayList<>();
  public int sportId;



  public static ScoreRankingFragment newInstance(int sportId) {
    Bundle args = new Bundle();
    args.putInt("sportId", sportId);
    ScoreRankingFragment fragment = new ScoreRankingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initViewModel() {
    viewModel = getViewModel(RankingViewModel.class);
  }

  @Override
  public void initObservers() {
    viewModel.tiRanking.observe(this, new ResultObserver2<List<CompetitionTeamWorldRankingType>>() {
      @Override
      public void onError(int code, @Nullable String msg) {
        super.onError(code, msg);
        finishRefresh();
        finishLoadMore();
        hidePlaceholderLoading();
        dismissLoadingDialog();
        // The empty state appears only when neither list holds any type, so a failed second
        // request for DOTA keeps the rankings already shown.
        if (pointsItems.size() == 0 &&
          tiItems.size() == 0) {
          showEmptyState();
        }
      }

      @Override
      public void onSuccess(List<CompetitionTeamWorldRankingType> data) {
        if (data != null && data.size() > 0) {
          // For DOTA, the first answer fills tiItems, shows and loads page one of its first type,
          // and asks again with mode true; that second answer fills pointsItems and reveals the
          // tiHint view. Other sports fill pointsItems and load page one of its first type.
          if (sportId == MatchEnum.DOTA.code) {
            if (tiItems.size() == 0) {
              tiItems.addAll(data);
              tvSelectedValue.setText(data.get(0).value);
              viewModel.loadData(sportId, 0, resetPage(), data.get(0).id, false);
              viewModel.setTiMode(sportId, true);
            } else {
              pointsItems.addAll(data);
              findViewById(FragmentIds.tiHint).setVisibility(View.VISIBLE);
            }
          } else {
            pointsItems.addAll(data);
            tvSelectedValue.setText(data.get(0).value);
            viewModel.loadData(sportId, data.get(0).id, resetPage(), 0, true);
          }
        } else {
          // A null or empty type list stops every loading indicator, the same way an error does.
          finishRefresh();
          finishLoadMore();
          hidePlaceholderLoading();
          dismissLoadingDialog();
          if (pointsItems.size() == 0 &&
            tiItems.size() == 0) {
            showEmptyState();
          }
        }
      }
    });
    viewModel.pointsRanking.observe(this, new ResultObserver2<PageResponse<CompetitionTeamWorldRanking>>() {
      @Override
      public void onError(int code, @Nullable String msg) {
        showErrorState(msg, adapter);
      }

      @Override
      public void onSuccess(PageResponse<CompetitionTeamWorldRanking> data) {
        onPageLoaded(data, adapter);
      }
    });

  }

  @Override
  public void initArguments() {
    sportId = getArguments().getInt("sportId", 0);
    // DOTA starts on the TI tab; every other sport keeps showTi false and starts on points.
    if (sportId == MatchEnum.DOTA.code) {
      showTi = true;
    }
  }

  @Override
  public int getLayoutId() {
    return FragmentLayouts.ranking_layout;
  }

  @Override
  public void initView() {
    super.initView();
    tvPointsLabel = (TextView) findViewById(FragmentIds.tvPointsLabel);
    tvSelectedValue = (TextView) findViewById(FragmentIds.tvSelectedValue);
    tabFirst = (TextView) findViewById(FragmentIds.tabFirst);
    tabSecond = (TextView) findViewById(FragmentIds.tabSecond);
    // Passing false restyles the tabs without requesting any data.
    updateTabs(false);
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    // Created once and reused, so repeated calls return the same instance that the pointsRanking
    // observer feeds through the adapter field.
    if (adapter == null) {
      adapter = new WorldRankingAdapter();
    }
    return adapter;
  }

  @Override
  public void setupListeners() {
    super.setupListeners();
    findViewById(FragmentIds.rankingSelect).setOnClickListener(v -> onRankingSelectClick(v));
    // tabFirst switches to TI types and tabSecond switches to points types.
    tabFirst.setOnClickListener(v -> onTiTabClick(v));
    tabSecond.setOnClickListener(v -> onPointsTabClick(v));
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter,
    View view, int position) {
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter,
    View view,
    int position) {
    CompetitionTeamWorldRanking rankingItem =
      (CompetitionTeamWorldRanking) adapter.getItem(position);
    // Opens the team detail screen, passing the row's teamId under the key leagueId together with
    // sportId.
    Router.getInstance().build("/E_MATCH" +
      "/TEAM_DATA_DETAIL_ACTIVITY").withInt("leagueId", rankingItem.teamId)
      .withInt("sportId", sportId).navigation();
  }

  @Override
  public void initAfterView() {
  }

  @Override
  public void initData() {
    showPlaceholderLoading();
    boolean mode = false;
    if (sportId == MatchEnum.DOTA.code) {
      mode = false;
    } else {
      mode = true;
    }
    // The answer arrives in viewModel.tiRanking, whose observer uses sportId and the lists already
    // filled to decide where it goes.
    viewModel.setTiMode(sportId, mode);
  }

  @Override
  public void setupList() {
  }

  /**
   * Paging and refresh both index the active list with its selected index. For paging an empty
   * list throws IndexOutOfBoundsException; refresh only stops its indicator then.
   */
  @Override
  public void onLoadMore() {
    if (showTi) {
      viewModel.loadData(sportId, 0, getNextPage(),
        tiItems.get(selectedTiIndex).id, false);
    } else {
      viewModel.loadData(sportId, pointsItems.get(selectedPointsIndex).id, getNextPage(), 0, true);
    }
  }

  @Override
  public void onRefresh() {
    if ((showTi ? tiItems : pointsItems).isEmpty()) {
      finishRefresh();
      return;
    }
    if (showTi) {
      viewModel.loadData(sportId, 0, resetPage(),
        tiItems.get(selectedTiIndex).id, false);
    } else {
      viewModel.loadData(sportId,
        pointsItems.get(selectedPointsIndex).id, resetPage(), 0, true);
    }
  }

  private void onRankingSelectClick(View v) {
    showRankingDialog();
  }

  private void onTiTabClick(View v) {
    if (ClickGuard2.isFastClick(v.getId(),
      1000L)) {
      return;
    }
    // Setting showTi even when this tab is already active still reloads page one of its selected
    // type, provided its list has types.
    showTi = true;
    updateTabs(true);
  }

  private void onPointsTabClick(View v) {
    if (ClickGuard2.isFastClick(v.getId(),
      1000L)) {
      return;
    }
    showTi = false;
    updateTabs(true);
  }

  /**
   * Restyles both tabs from showTi. With load true it also requests page one for the active tab's
   * selected type, when that list is non-empty.
   */
  public final void updateTabs(boolean load) {
    // The label, colours and selected state all follow showTi: the active tab gets #ffffff text
    // and selected true, and the other tab gets #8D9288 and false.
    tvPointsLabel.setText(showTi ? "TI积分" : "积分");
    tabSecond.setTextColor(showTi ?
      Color.parseColor("#8D9288") : Color.parseColor("#ffffff"));
    tabSecond.setSelected(!showTi);
    tabFirst.setTextColor(showTi ?
      Color.parseColor("#ffffff") : Color.parseColor("#8D9288"));
    tabFirst.setSelected(showTi);
    // Returning before any lookup keeps an empty list from throwing when get is called with the
    // selected index.
    if (!load || (showTi ? tiItems : pointsItems).isEmpty()) {
      return;
    }
    String rankingValue = "";
    int id = 0;
    if (showTi) {
      rankingValue = tiItems.get(selectedTiIndex).value;
      id = tiItems.get(selectedTiIndex).id;
      viewModel.loadData(sportId, 0, resetPage(), id, false);
    } else {
      rankingValue = pointsItems.get(selectedPointsIndex).value;
      id = pointsItems.get(selectedPointsIndex).id;
      viewModel.loadData(sportId, id, resetPage(), 0, true);
    }
    tvSelectedValue.setText(rankingValue);
  }

  public final void showRankingDialog() {
    // The dialog, popup and listener are built once. The listener reads showTi and the lists at
    // the moment a choice is made, so it follows whichever tab is active then.
    if (popupView == null) {
      rankingDialog =
        new ScoreRankingSelectBottomDialog(getContext());
      popupView =
        new PopupConstants.PopupBuilder(getContext())
          .attachOptions(rankingDialog);
      rankingDialog.setListener(new ScoreRankingSelectBottomDialog.RankingSelectListener() {
        @Override
        public void onRankingSelected(int selectedId) {
          String rankingValue = "";
          int id = 0;
          if (showTi) {
            // A choice outside the list, or equal to the current index, is ignored, so reselecting
            // the same type sends no request. For example, with 3 TI types and index 1 selected,
            // choices 1 and 3 are dropped, while choice 2 loads page one of the third type.
            if (selectedId >= tiItems.size()) {
              return;
            }
            if (selectedId == selectedTiIndex) {
              return;
            }
            if (selectedId < 0) {
              return;
            }
            selectedTiIndex = selectedId;
            rankingValue = tiItems.get(selectedTiIndex).value;
            id = tiItems.get(selectedTiIndex).id;
            viewModel.loadData(sportId, 0, resetPage(), id, false);
          } else {
            if (selectedId >= pointsItems.size()) {
              return;
            }
            if (selectedId == selectedPointsIndex) {
              return;
            }
            if (selectedId < 0) {
              return;
            }
            selectedPointsIndex = selectedId;
            rankingValue = pointsItems.get(selectedPointsIndex).value;
            id = pointsItems.get(selectedPointsIndex).id;
            viewModel.loadData(sportId, id, resetPage(), 0, true);
          }
          tvSelectedValue.setText(rankingValue);
        }
      });
    }
    boolean isSet;
    // On every call, not only the first, the dialog receives the active list, its selected index
    // and whether it is the TI list. The popup is then shown only when it is not already showing
    // and setRankingData returned false.
    if (showTi) {
      isSet = rankingDialog.setRankingData(tiItems, selectedTiIndex, true);
    } else {
      isSet = rankingDialog.setRankingData(pointsItems, selectedPointsIndex, false);
    }
    if (!popupView.isShow() && !isSet) {
      popupView.show();
    }
  }
}
