/*
 * Shows a league's teams in a paged list by chaining two view-model requests and merging their
 * results into one adapter list. The arguments supply the league, the sport and a preset team
 * list. initData asks for team info, and its observer builds teamList from the response rows
 * (titleType 2), puts the preset teams and a title row in front, and then requests the home/away
 * page for sports other than KOG. The second observer tags its rows 4, appends one sticky-note row
 * to teamList, and on page one shows teamList followed by its rows, while later pages append.
 * transferType and hasMore track the selected side (0 or 1) and whether the one-time automatic
 * switch to side 1 is still pending.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.fennevo.mobile.kqd3.ui.activity.StickyNoteEditActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamListFragment extends BaseRecyclerViewFragment {

    /**
     * Both IDs come from the arguments and are passed unchanged into every view-model request and
     * into the sticky-note editor.
     */
    public int leagueId;
    public int sportId;
    public String middleText;
    /**
     * These preset teams may be null; when present they are always placed at the front of
     * teamList.
     */
    public List<CompetetionTeamInfoBean> leagueTeams; // 联赛列表
    /**
     * teamList holds the header rows built by the first observer, and every page-one render puts
     * them before the home/away rows.
     */
    public List<CompetetionTeamInfoBean> teamList; // 所有列表

    public CompetitionViewModel viewModel;

    /**
     * stickyNote becomes non-null once the note row is added, which keeps addStickyNote from
     * adding a second row for this fragment.
     */
    public CompetetionTeamInfoBean stickyNote;

    public TeamInfoAdapter adapter;
    public int transferType = 0;  // 0-主 1-客 第一次默认主场
    /**
     * hasMore stays true until a non-empty home/away page arrives or toggleLoadFirst has tried
     * both sides.
     */
    public boolean hasMore = true;  // 主客场切换相关

    /**
     * 创建实例，参数通过 arguments 传入
     */
    public static TeamListFragment newInstance(int leagueId, int sportId, List<CompetetionTeamInfoBean> lists) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        // The list is cast to Serializable, so the caller must pass a serializable implementation
        // such as ArrayList, or the cast fails; null passes.
        args.putSerializable("lists", (Serializable) lists);
        TeamListFragment fragment = new TeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        // leagueTeams is null when null was passed, which the size check handles; middleText comes
        // from the first preset team and otherwise stays null.
        leagueTeams = (List<CompetetionTeamInfoBean>) getArguments().getSerializable("lists");
        if (leagueTeams != null && leagueTeams.size() > 0) {
            middleText = leagueTeams.get(0).middleText;
        }
    }

    @Override
    public void initObservers() {
        // 所有赛事
        viewModel.teamInfo.observe(this, new ResultObserver2<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // On failure the header list falls back to just the preset teams, and non-KOG
                // sports still request side 0, with page size 5 rather than the 10 used on
                // success.
                teamList = new ArrayList<CompetetionTeamInfoBean>();
                if (leagueTeams != null) {
                    teamList.addAll(leagueTeams);
                }
                if (sportId != MatchEnum.KOG.code) {
                    viewModel.loadTeamInfoByType(sportId, leagueId, 0, getPage(), 5);
                } else { // 电竞
                    adapter.getData().clear();
                    adapter.addData(teamList);
                    setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> teamInfoBeanPageResponse) {
                // 隐藏加载和结束刷新动画
                finishRefresh();
                finishLoadMore();
                // 隐藏加载中动画
                hidePlaceholderLoading();
                hidePlaceholder();
                // Only a non-empty response replaces teamList, and teamList is then the response's
                // own list object; an empty response keeps the previous list, or a new empty one
                // if there is none.
                if (teamInfoBeanPageResponse != null && teamInfoBeanPageResponse.getList() != null && teamInfoBeanPageResponse.getList().size() > 0) {
                    teamList = teamInfoBeanPageResponse.getList();
                    for (int i = 0; i < teamList.size(); i++) {
                        teamList.get(i).titleType = 2;
                    }
                }
                if (teamList == null) {
                    teamList = new ArrayList<CompetetionTeamInfoBean>();
                }
                // The preset teams go first, and a titleType 1 row separates them from the fetched
                // rows only when teamList already has rows; for example, 2 preset teams and 3
                // fetched rows give [p1, p2, title, r1, r2, r3].
                if (leagueTeams != null) {
                    if (teamList.size() > 0) {
                        CompetetionTeamInfoBean bean = new CompetetionTeamInfoBean();
                        bean.titleType = 1;
                        teamList.add(0, bean);
                    }
                    teamList.addAll(0, leagueTeams);
                }
                if (sportId != MatchEnum.KOG.code) {
                    // The home/away page is requested for the current transferType with size 10;
                    // KOG instead shows the header list alone and switches load-more off.
                    viewModel.loadTeamInfoByType(sportId, leagueId, transferType, getPage(), 10);
                } else { // 电竞
                    adapter.getData().clear();
                    adapter.addData(teamList);
                    setLoadMoreEnabled(false);
                }
            }
        });
        // 主客场
        viewModel.teamInfoByType.observe(this, new ResultObserver2<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                finishRefresh();
                finishLoadMore();
                hidePlaceholderLoading();
                hidePlaceholder();
                // Only page one reacts: it may start the automatic switch to side 1, and otherwise
                // it shows the header list alone; later pages just stop the loading animations.
                if (getPage() != 1) {
                    return;
                }
                if (toggleLoadFirst()) {
                    return;
                }

                if (getPage() == 1) {
                    adapter.getData().clear();
                    adapter.addData(teamList);
                }
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> teamInfoBeanPageResponse) {
                // 隐藏加载和结束刷新动画
                finishRefresh();
                finishLoadMore();
                // 隐藏加载中动画
                hidePlaceholderLoading();
                hidePlaceholder();
                // An empty page first tries the one-time switch to side 1; if that switch was
                // already used, page one shows only the header rows and load-more is turned off,
                // with a null response falling back to the fragment's page counter for the page
                // number.
                if (teamInfoBeanPageResponse == null || teamInfoBeanPageResponse.getList() == null || teamInfoBeanPageResponse.getList().size() == 0) {
                    if (toggleLoadFirst()) {
                        return;
                    }

                    if ((teamInfoBeanPageResponse == null ? getPage() : teamInfoBeanPageResponse.getPageNum()) == 1) {
                        adapter.getData().clear();
                        adapter.addData(teamList);
                        setLoadMoreEnabled(false);
                    }

                    return;
                }

                // 处理主客场
                if (hasMore && transferType == 1) {
                    transferType = 0;
                    teamInfoBeanPageResponse.getList().clear();
                }

                // 添加备注
                addStickyNote();
                hasMore = false;

                // 设置标题type
                for (int i = 0; i < teamInfoBeanPageResponse.getList().size(); i++) {
                    teamInfoBeanPageResponse.getList().get(i).titleType = 4;
                }

                // Page one inserts teamList into the response list itself and replaces the adapter
                // contents with it; later pages append to the adapter data, advance the inherited
                // pageNum and redraw the whole list.
                if (teamInfoBeanPageResponse.getPageNum() == 1) {
                    adapter.getData().clear();
                    teamInfoBeanPageResponse.getList().addAll(0, teamList);
                    adapter.addData(teamInfoBeanPageResponse.getList());
                } else {
                    pageNum++;
                    adapter.getData().addAll(teamInfoBeanPageResponse.getList());
                    adapter.notifyDataSetChanged();
                }
                // Load-more stays on while the returned page is below the total; page 2 of 3 keeps
                // it on, and page 3 of 3 turns it off.
                setLoadMoreEnabled(teamInfoBeanPageResponse.getPageNum() < teamInfoBeanPageResponse.getTotalPage());
            }
        });
    }

    /**
     * 添加备注条目（只添加一次）
     */
    public final void addStickyNote() {
        // 添加备注
        if (stickyNote == null) {
            // The note row has titleType 3 and position "0"; teamList must already be set by the
            // first observer, or the add fails.
            stickyNote = new CompetetionTeamInfoBean();
            stickyNote.titleType = 3;
            stickyNote.postion = "0";
            teamList.add(stickyNote);
        }
    }

    /**
     *
     * 主客切换
     */
    public final boolean toggleLoadFirst() {
        // Returns true only when it has just started the side-1 request. With hasMore true and
        // side 0 it switches to side 1, resets paging and asks for 5 rows. With side 1 already set
        // it returns to side 0 and clears hasMore, and with hasMore false it does nothing.
        if (hasMore) {
            if (transferType == 0) {
                transferType = 1;
                viewModel.loadTeamInfoByType(sportId, leagueId, 1, resetPage(), 5);
                return true;
            } else {
                transferType = 0;
                hasMore = false;
            }
        }
        return false;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initData() {
        // This starts the chain: the teamInfo observer handles the result and, for sports other
        // than KOG, issues the home/away request.
        viewModel.loadTeamInfo(sportId, leagueId, getPage(), 5);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new TeamInfoAdapter();
        // Child clicks go to onTeamItemChildClick, not to the overridden onItemChildClick.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onTeamItemChildClick(adapter, view, position));
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void onTeamItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The edit view opens the sticky-note editor with league, sport and middleText; any other
        // view is treated as a possible home/away tab.
        if (view.getId() == IdRes2.layoutHonorAction) { // 编辑 跳转
            StickyNoteEditActivity.launch(getContext(), leagueId, sportId, middleText);
        } else { // 主客场切换
            if (view.getId() == IdRes2.tabTransferIn) {
                // 主场
                if (transferType == 0) {
                    return;
                }
                transferType = 0;
                // position is used as an index into teamList, so the tapped tab must sit in one of
                // the header rows at the front of the adapter list.
                teamList.get(position).transfer = transferType;
            } else if(view.getId() == IdRes2.tabTransferOut) {
                // 客场
                if (transferType == 1) {
                    return;
                }
                transferType = 1;
                teamList.get(position).transfer = transferType;
            } else {
                return;
            }
            adapter.notifyItemChanged(position);
            // The placeholder stays visible until the home/away observer hides it; paging resets
            // so page one for the new side replaces the list.
            showPlaceholderLoading();
            viewModel.loadTeamInfoByType(sportId, leagueId, transferType, resetPage(), 10);
        }
    }

    @Override
    public void loadMoreData() {
        // Load-more always asks for the next page of the currently selected side with size 10.
        viewModel.loadTeamInfoByType(sportId, leagueId, transferType, getNextPage(), 10);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CompetitionViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more starts on and pull-to-refresh starts off, which fits the empty onRefresh.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
    }
}
