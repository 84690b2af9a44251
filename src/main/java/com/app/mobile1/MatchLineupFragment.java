/*
 * Loads one match's lineup through the view model and renders it in a list header: coaches,
 * formations, market values, referee, the first starter of each side in its own view, and the
 * other starters placed in pitch rows. The same response is split into event, substitute, injury
 * and starter lists and passed to the adapter with the coach extras map. Taps on players, coaches
 * and the referee show a loading dialog and request details. The matching observers dismiss that
 * dialog and open a dialog with the result. Share data is seeded from the match argument and
 * filled in after each successful lineup bind.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.FootballBattleArrayShareData;
import com.fennevo.mobile.baselib.api.data.FootballEventLineupSet;
import com.fennevo.mobile.baselib.api.data.FootballSubstituteLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineupEventItem;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FootballCoachInfo;
import com.fennevo.mobile.common.data.bean.FootballJudgeInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfoDetail;
import com.fennevo.mobile.common.dialog.FootballBattleArrayDialog;
import com.fennevo.mobile.common.dialog.FootballCoachInfoDialog;
import com.fennevo.mobile.common.dialog.FootballJudgeDialog;
import com.fennevo.mobile.common.dialog.FootballPersonInfoDetailDialog;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballLineupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * State is kept across reloads. The fields lineup, extras and eventSet survive between loads, and
 * each successful load overwrites their contents. The starter fields and the header subviews are
 * reassigned by bindLineupData and addHeaderView, so click listeners always read the latest
 * values.
 */
public class MatchLineupFragment extends BaseFragment6 {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public FootballLineupAdapter adapter;
    public ImageView filterToggle;
    public LinearLayout filterLayout;
    public View headerView;
    public TextView shareButton;
    public TextView refereeView;

    public LinearLayout hostCoachLayout;
    public TextView hostHistoryView, guestHistoryView;
    public STCircleImageView hostCoachAvatar;
    public TextView hostCoachNameView, hostFormationView, hostMarketValueView;
    public STCircleImageView hostTeamLogo;
    public STCircleImageView guestCoachAvatar;
    public TextView guestCoachNameView, guestFormationView, guestMarketValueView;
    public STCircleImageView guestTeamLogo;
    public ImageView hostLogoView, guestLogoView;
    public TextView statsHintView;

    public FootballLineupView hostLineupView, guestLineupView;
    public FlexboxLayout hostFlexLayout, guestFlexLayout;
    public FlexboxLayout.LayoutParams flexLayoutParams;
    /**
     * Usable width of one pitch row in pixels, computed once in initView. A formation row of n
     * players gives each player a view width of lineupWidth / n.
     */
    public int lineupWidth;
    public View hostCoachClickView, guestCoachClickView;

    // 共享数据
    public FootballBattleArrayShareData shareData;
    // 共享弹框
    public BattleArrayDialogHelper shareDialog;

    /**
     * After bindLineupData this holds the sorted starters without the first one, trimmed to the
     * number placed on the pitch. Index i matches child i of hostFlexLayout, and the click
     * bindings rely on that.
     */
    public List<MatchLineupItemBean> hostStarters;
    public List<MatchLineupItemBean> guestStarters;
    /**
     * The starter that sorts first. It is taken out of hostStarters and shown in hostLineupView
     * rather than in the flex rows. It stays from an earlier load if a later lineup has no host
     * starters.
     */
    public MatchLineupItemBean hostFirstPlayer;
    public MatchLineupItemBean guestFirstPlayer;

    /**
     * Total height in dp of each side's formation area. It is split evenly among the formation
     * rows, so a three-row formation gives each row dp2px(216) / 3 pixels.
     */
    private static final int FLEX_LAYOUT_HEIGHT = 216;

    public int matchId;
    public MatchItemBean matchItem;
    public int sportType;

    /**
     * Keys are hostCoachId, guestCoachId, hostCoachName, guestCoachName, hostCoachPic and
     * guestCoachPic. Ids are stored as strings through concatenation. A null or empty name or
     * picture becomes "". The coach clicks and the adapter read this map.
     */
    public ArrayMap<String, String> extras = new ArrayMap<>();
    /**
     * One instance is reused for every load. bindLineupData reassigns all of its list fields each
     * time and then hands it to the adapter.
     */
    public FootballEventLineupSet eventSet = new FootballEventLineupSet();

    public SportsDetailViewModel viewModel;
    /**
     * Set only by a successful lineup response with non-null data. The coach and referee click
     * handlers read ids and logos from it, so they depend on a load having succeeded first.
     */
    public MatchLineup lineup;

    /**
     * 按“伤停、替补、位置”依次升序比较
     *
     * @param o1 元素1
     * @param o2 元素2
     * @return 比较结果
     */
    public static int compareByInjuryAndPosition(MatchLineupItemBean o1, MatchLineupItemBean o2) {
        // Injury is compared first, then substitute, then position. Only the exact 0/1 pairs
        // decide the first two tests; any other pair falls through. Example: A has injury 0,
        // substitute 0, position 3, and B has injury 0, substitute 0, position 1. A is greater and
        // so sorts after B. If A had injury 1, it would sort after B whatever the positions.
        if (o1.getInjury() == 1 && o2.getInjury() == 0) {
            return 1;
        } else if (o1.getInjury() == 0 && o2.getInjury() == 1) {
            return -1;
        } else if (o1.getSubstitute() == 1 && o2.getSubstitute() == 0) {
            return 1;
        } else if (o1.getSubstitute() == 0 && o2.getSubstitute() == 1) {
            return -1;
        } else if (o1.getPosition() > o2.getPosition()) {
            return 1;
        } else if (o1.getPosition() < o2.getPosition()) {
            return -1;
        }
        return 0;
    }

    /**
     * Packs the match and the sport type into the argument bundle. initArguments reads them back
     * under the same keys, "match" and "sportType".
     */
    public static MatchLineupFragment newInstance(MatchItemBean match, int sportType) {
        Bundle args = new Bundle();
        args.putParcelable("match", match);
        args.putInt("sportType", sportType);
        MatchLineupFragment fragment = new MatchLineupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A retry from the error page shows the page loader again before reloading. A pull to
     * refresh reloads without it.
     */
    private void onRetryClick(View v) {
        loadLineup();
    }

    /**
     * Called for each event on the shared refresh bus. It reloads the lineup without showing the
     * page loader, so the visible content stays in place until the result arrives.
     */
    private void onRefreshTick(Placeholder event) {
        viewModel.loadMatchLineup(matchId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_lineup;
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void initArguments() {
        // initShareData needs matchItem, so it runs only after the match is stored.
        Bundle arguments = getArguments();
        if (arguments != null) {
            MatchItemBean match = arguments.getParcelable("match");
            if (match != null) {
                // matchId is copied from the match before initShareData runs. Every later load and
                // detail request uses this id.
                matchId = match.getMatchId();
                matchItem = match;
                initShareData();
            }
            // Read even when the match is missing. getInt gives 0 when the key is absent.
            sportType = arguments.getInt("sportType");
        }
    }

    /**
     * The loads need the view model and the placeholder, so they follow initViewModel and initView.
     * Without arguments nothing is loaded and no refresh is observed; only the retry listener is
     * bound.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            loadLineup();
            // Periodic refresh is only subscribed when arguments exist. That keeps the refresh
            // paired with a match id that was actually set.
            observeRefreshBus();
        }
        bindErrorRetry();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SportsDetailViewModel.class);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_list);
        placeholderView = findViewById(R.id.placeholder_view);
        refreshLayout = findViewById(R.id.refresh_layout);

        initRefreshLayout();
        // Only pull-to-refresh is enabled. The lineup arrives as one response, so there is nothing
        // to page.
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        adapter = new FootballLineupAdapter(getContext());
        recyclerView.setAdapter(adapter);
        filterToggle = findViewById(R.id.iv_toggle);
        filterLayout = findViewById(R.id.fl_filter);
        // Must follow the adapter creation above, because addHeaderView registers the inflated
        // header on the adapter. It also fills the header subview fields that bindViewClicks and
        // bindLineupData use.
        addHeaderView(recyclerView);

        // Screen width minus 30 dp of horizontal margin. Example: on a 1080 px screen where 30 dp
        // is 90 px, this gives 990 px, so a four-player row gets 247 px per player.
        lineupWidth = DisplayUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(30f);
    }

    /**
     * Needs the header subviews bound by initView, since it dereferences shareButton, the coach
     * click views and refereeView. It is called at the end of initObservers.
     */
    public final void bindViewClicks() {
        // 分享比赛阵型
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickDebounce.isFastDoubleClick()) {
                    // Shows the dialog only when both share data and the helper exist. Otherwise
                    // it retries building them, which only works once matchItem is set, and that
                    // click shows nothing.
                    if (shareData != null && shareDialog != null) {
                        shareDialog.showBattleArray(shareData);
                    } else {
                        initShareData();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the filter toggle reappears in its unselected state and
                // the filter panel closes. While dragging, both are hidden. Settling changes
                // nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        filterToggle.setVisibility(View.VISIBLE);
                        filterToggle.setSelected(false);
                        filterLayout.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        filterToggle.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        if (filterLayout != null && filterLayout.getVisibility() == View.VISIBLE) {
                            filterLayout.setVisibility(View.GONE);
                            filterToggle.setSelected(false);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });

        filterToggle.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Flips the toggle's selected state and shows the filter panel only while it is
                // selected.
                filterToggle.setSelected(!filterToggle.isSelected());
                filterLayout.setVisibility(filterToggle.isSelected() ? View.VISIBLE : View.GONE);
            }
        });

        hostCoachClickView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The loading dialog opened here is dismissed by the footballCoachInfo observer,
                // on either success or error.
                showLoadingDialog();

                // 主队教练ID
                int hostCoachId = lineup.getHostCoachId();
                // 主队ID
                int hostTeamId = lineup.getHostTeamId();
                // After bindLineupData these extras may hold the fallback picture or name taken
                // from a roster entry, not only the coach fields of the lineup.
                String hostCoachPicUrl = extras.get("hostCoachPic");
                String hostCoachName = extras.get("hostCoachName");
                viewModel.loadFootballCoachInfo(hostCoachId, matchId, hostTeamId, lineup.getHostTeamLogo(), hostCoachPicUrl, hostCoachName);
            }
        });

        refereeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The referee label holds this placeholder text exactly when bindLineupData found
                // no referee name. In that case a toast replaces the request.
                if (!refereeView.getText().equals("暂无裁判信息")) {
                    showLoadingDialog();
                    viewModel.loadFootballJudgeInfo(matchId, lineup.getRefereeId(), lineup.getHostTeamId(), lineup.getRefereeName());
                } else {
                    ToastUtil.show("暂无裁判信息");
                }
            }
        });

        guestCoachClickView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLoadingDialog();

                int guestCoachId = lineup.getGuestCoachId();
                int guesTeamId = lineup.getGuestTeamId();
                String guestCoachPic = extras.get("guestCoachPic");
                String guestCoachName = extras.get("guestCoachName");
                viewModel.loadFootballCoachInfo(guestCoachId, matchId, guesTeamId, lineup.getGuestTeamLogo(), guestCoachPic, guestCoachName);
            }
        });
    }

    public final void bindErrorRetry() {
        // The lambda delays the call to onRetryClick, so it runs only when the error page's retry
        // is tapped.
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the page loader. The lineup observer ends the refresh on
        // both success and error.
        viewModel.loadMatchLineup(matchId);
    }

    public final void initShareData() {
        if (matchItem != null) {
            // Rebuilds both the dialog helper and the share data from the stored match. Then it
            // starts a request that may replace the default download address set just above.
            shareDialog = new BattleArrayDialogHelper(getActivity());
            shareData = new FootballBattleArrayShareData();
            shareData.setLeague(matchItem.getLeagueNick());
            shareData.setRound(matchItem.getRound());
            // 默认
            shareData.setAppDownloadUrl("https://download.example");

            // Must run after shareData is assigned, because the success callback writes into
            // shareData.
            fetchShareUrl();
        }
    }

    @Override
    public void initObservers() {
        viewModel.getMatchLineup().observe(this, new ResultObserver2<MatchLineup>() {
            @Override
            public void onError(int code, String errorMsg) {
                // Any load error clears the page loader and the pull-to-refresh state, then shows
                // the error placeholder whose retry runs loadLineup.
                hidePlaceholderLoading();
                finishRefresh();
                showPlaceholderError("");
            }

            @Override
            public void onSuccess(MatchLineup data) {
                hidePlaceholderLoading();
                finishRefresh();
                if (data != null) {
                    lineup = data;
                    // Each label reads as "same formation" followed by win, draw and loss counts.
                    // For example, counts 3, 1 and 2 give 同阵型3胜1平2负.
                    hostHistoryView.setText("同阵型" + data.getHostFormationHistoryWinNum() + "胜" + data.getHostFormationHistoryDrawNum() + "平" + data.getHostFormationHistoryLoseNum() + "负");
                    guestHistoryView.setText("同阵型" + data.getGuestFormationHistoryWinNum() + "胜" + data.getGuestFormationHistoryDrawNum() + "平" + data.getGuestFormationHistoryLoseNum() + "负");
                    List<MatchLineupItemBean> hostTeamMatchLineup = data.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestTeamMatchLineup = data.getGuestTeamMatchLineupList();
                    // The lineup is bound if at least one side has roster entries. An empty or
                    // null list on both sides, or null data, shows the empty-message placeholder
                    // instead.
                    if ((hostTeamMatchLineup != null && hostTeamMatchLineup.size() > 0)
                            || (guestTeamMatchLineup != null && guestTeamMatchLineup.size() > 0)) {
                        bindLineupData(data);
                        // Click bindings must follow bindLineupData. That method rebuilds the flex
                        // row children and the starter lists that the listeners read.
                        bindLineupClicks();
                    } else {
                        showPlaceholderMessage("");
                    }
                } else {
                    showPlaceholderMessage("");
                }
            }
        });
        // 球员信息
        viewModel.footballPlayerInfo.observe(this, new ResultObserver2<FootballPlayerInfo>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerInfo data) {
                dismissLoadingDialog();
                // Each success observer first dismisses the loading dialog opened by the click
                // that caused the request, then shows the result in its own dialog.
                FootballBattleArrayDialog dialog = new FootballBattleArrayDialog(getContext(), data);
                dialog.show();
            }
        });
        // 球员详情
        viewModel.footballPlayerDetail.observe(this, new ResultObserver2<FootballPlayerInfoDetail>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerInfoDetail data) {
                dismissLoadingDialog();
                FootballPersonInfoDetailDialog dialog = new FootballPersonInfoDetailDialog(getContext(), data);
                dialog.show();
            }
        });
        // 教练信息
        viewModel.footballCoachInfo.observe(this, new ResultObserver2<FootballCoachInfo>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FootballCoachInfo data) {
                dismissLoadingDialog();
                FootballCoachInfoDialog dialog = new FootballCoachInfoDialog(getContext(), data);
                dialog.show();
            }
        });
        // 裁判信息
        viewModel.footballJudgeInfo.observe(this, new ResultObserver2<FootballJudgeInfo>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FootballJudgeInfo data) {
                dismissLoadingDialog();
                FootballJudgeDialog dialog = new FootballJudgeDialog(getContext(), data);
                dialog.show();
            }
        });

        // Bound here rather than in initView, so the coach and referee taps are wired only once
        // the observers that close their loading dialogs exist.
        bindViewClicks();
    }

    public final void bindLineupClicks() {
        hostLineupView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a first host player there is nothing to request, so the tap is ignored
                // before any loading dialog appears.
                if (hostFirstPlayer == null) {
                    return;
                }
                showLoadingDialog();
                // matchStatus decides which request runs. Any value other than 1 asks for the
                // player detail, and 1 asks for the player info. Each result opens its own dialog
                // type.
                if (matchItem.matchStatus != 1) {
                    if (hostFirstPlayer != null) {
                        viewModel.loadFootballPlayerDetail(hostFirstPlayer.getMatchId(), hostFirstPlayer.getPlayerId(),
                                hostFirstPlayer.getTeamId(), hostFirstPlayer.getPosition());
                    }
                } else {
                    if (hostFirstPlayer != null) {
                        viewModel.loadFootballPlayerInfo(hostFirstPlayer.getMatchId(), hostFirstPlayer.getPlayerId(),
                                hostFirstPlayer.getTeamId(), hostFirstPlayer.getPosition());
                    }
                }
            }
        });
        // Flex child i was built from starter i in bindLineupData, so the starter for child i is
        // looked up once here and captured in the listener.
        for (int i = 0; i < hostFlexLayout.getChildCount(); i++) {
            FootballLineupView footballLineupView = (FootballLineupView) hostFlexLayout.getChildAt(i);
            MatchLineupItemBean item = hostStarters.get(i);
            footballLineupView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    showLoadingDialog();
                    if (matchItem.matchStatus != 1) {
                        if (hostStarters != null && hostStarters.size() > 0 && item != null) {
                            viewModel.loadFootballPlayerDetail(item.getMatchId(), item.getPlayerId(),
                                    item.getTeamId(), item.getPosition());
                        }
                    } else {
                        if (hostStarters != null && hostStarters.size() > 0 && item != null) {
                            viewModel.loadFootballPlayerInfo(item.getMatchId(), item.getPlayerId(), item.getTeamId(), item.getPosition());
                        }
                    }
                }
            });
        }

        guestLineupView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLoadingDialog();
                if (matchItem.matchStatus != 1) {
                    if (guestStarters != null && guestStarters.size() > 0 && guestFirstPlayer != null) {
                        viewModel.loadFootballPlayerDetail(guestFirstPlayer.getMatchId(), guestFirstPlayer.getPlayerId(),
                                guestFirstPlayer.getTeamId(), guestFirstPlayer.getPosition());
                    }
                } else {
                    if (guestStarters != null && guestStarters.size() > 0 && guestFirstPlayer != null) {
                        viewModel.loadFootballPlayerInfo(guestFirstPlayer.getMatchId(), guestFirstPlayer.getPlayerId(),
                                guestFirstPlayer.getTeamId(), guestFirstPlayer.getPosition());
                    }
                }
            }
        });
        // Unlike the host loop, the guest starter is looked up by index when tapped. The index is
        // valid because guestStarters was trimmed to the placed children.
        for (int i = 0; i < guestFlexLayout.getChildCount(); i++) {
            FootballLineupView footballLineupView = (FootballLineupView) guestFlexLayout.getChildAt(i);
            final int position = i;
            footballLineupView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    showLoadingDialog();
                    if (matchItem.matchStatus != 1) {
                        if (guestStarters != null && guestStarters.size() > 0) {
                            MatchLineupItemBean item = guestStarters.get(position);
                            if (item != null) {
                                viewModel.loadFootballPlayerDetail(item.getMatchId(), item.getPlayerId(),
                                        item.getTeamId(), item.getPosition());
                            }
                        }
                    } else {
                        if (guestStarters != null && guestStarters.size() > 0) {
                            MatchLineupItemBean item = guestStarters.get(position);
                            if (item != null) {
                                viewModel.loadFootballPlayerInfo(item.getMatchId(), item.getPlayerId(),
                                        item.getTeamId(), item.getPosition());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 添加头布局
     */
    public final void addHeaderView(RecyclerView recyclerView) {
        // Drops the header from an earlier call before inflating a fresh one, so repeated calls
        // keep a single header.
        if (headerView != null) {
            recyclerView.removeView(headerView);
        }
        // Inflated with attachToRoot false because the adapter, not the RecyclerView, decides
        // where the header sits.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_match_lineup_header_recycler, recyclerView, false);
        if (headerView != null) {
            adapter.removeHeaderView(headerView);
        }
        adapter.setHeaderView(headerView);

        // The share button is shown only when the stored riskFlag is false. A missing key reads as
        // true, which hides it.
        if (!KvStorage.getBooleanOr("riskFlag", true)) {
            headerView.findViewById(R.id.tv_lineup_share).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.tv_lineup_share).setVisibility(View.GONE);
        }

        hostCoachLayout = headerView.findViewById(R.id.ll_coach_home);
        hostHistoryView = headerView.findViewById(R.id.tv_history_result_home);
        guestHistoryView = headerView.findViewById(R.id.tv_history_result_away);
        hostCoachAvatar = headerView.findViewById(R.id.iv_coach_home_icon);
        hostCoachNameView = headerView.findViewById(R.id.tv_coach_home_name);
        hostCoachClickView = headerView.findViewById(R.id.ll_coach_info_home);
        guestCoachClickView = headerView.findViewById(R.id.ll_coach_info_away);
        hostFormationView = headerView.findViewById(R.id.tv_formation_home);
        hostMarketValueView = headerView.findViewById(R.id.tv_market_value_home);
        hostTeamLogo = headerView.findViewById(R.id.iv_team_logo_home);
        guestCoachAvatar = headerView.findViewById(R.id.iv_coach_away_icon);
        guestCoachNameView = headerView.findViewById(R.id.tv_coach_away_name);
        guestFormationView = headerView.findViewById(R.id.tv_formation_away);
        guestMarketValueView = headerView.findViewById(R.id.tv_market_value_away);
        guestTeamLogo = headerView.findViewById(R.id.iv_team_logo_away);

        hostLineupView = headerView.findViewById(R.id.player_home_1st);
        guestLineupView = headerView.findViewById(R.id.player_away_1st);

        hostFlexLayout = headerView.findViewById(R.id.fl_host_lineup);
        guestFlexLayout = headerView.findViewById(R.id.fl_guest_lineup);

        shareButton = headerView.findViewById(R.id.tv_lineup_share);
        refereeView = headerView.findViewById(R.id.tv_referee_value);
        hostLogoView = headerView.findViewById(R.id.iv_team_bg_home);
        guestLogoView = headerView.findViewById(R.id.iv_team_bg_away);
        statsHintView = headerView.findViewById(R.id.tv_lineup_football_tips);
    }

    /**
     * 刷新adapter数据
     */
    public final void refreshAdapterData() {
        // Passes the shared event set and coach extras to the adapter. Call it after all eventSet
        // lists are assigned.
        adapter.setLineupData(eventSet, extras);
    }

    public final void loadLineup() {
        // The page loader stays until the lineup observer's success or error callback hides it.
        showPlaceholderLoading();
        viewModel.loadMatchLineup(matchId);
    }

    /**
     * 观察刷新
     */
    public final void observeRefreshBus() {
        // LiveEventBus ties this observer to the fragment's lifecycle, so events stop arriving
        // once the fragment is destroyed.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class)
                .observe(this, event -> onRefreshTick(event));
    }

    public boolean useStatusBar() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 绑定阵容数据
     */
    public final void bindLineupData(MatchLineup lineup) {
        String hostCoachPic = lineup.getHostCoachPic();
        String hostCoachName = lineup.getHostCoachName();
        String hostFormation = lineup.getHostFormation();

        String guestCoachPic = lineup.getGuestCoachPic();
        String guestCoachName = lineup.getGuestCoachName();
        String guestFormation = lineup.getGuestFormation();

        // 主客队教练ID
        extras.put("hostCoachId", lineup.getHostCoachId() + "");
        extras.put("guestCoachId", lineup.getGuestCoachId() + "");

        extras.put("hostCoachName", TextUtils.isEmpty(hostCoachName) ? "" : hostCoachName);
        extras.put("guestCoachName", TextUtils.isEmpty(guestCoachName) ? "" : guestCoachName);
        extras.put("hostCoachPic", TextUtils.isEmpty(hostCoachPic) ? "" : hostCoachPic);
        extras.put("guestCoachPic", TextUtils.isEmpty(guestCoachPic) ? "" : guestCoachPic);

        // 赋值事件列表
        eventSet.hostName = lineup.getHostTeamName();
        eventSet.guestName = lineup.getGuestTeamName();
        eventSet.hostEventList = lineup.getHostEventList();
        eventSet.guestEventList = lineup.getGuestEventList();
        // 为事件关联对应球员信息
        if (eventSet.hostEventList != null) {
            for (MatchLineupEventItem event : eventSet.hostEventList) {
                event.setMatchLineupItemBean(
                        findPlayerForEvent(lineup.getHostTeamMatchLineupList(), event));
            }
        }
        if (eventSet.guestEventList != null) {
            for (MatchLineupEventItem event : eventSet.guestEventList) {
                event.setMatchLineupItemBean(
                        findPlayerForEvent(lineup.getGuestTeamMatchLineupList(), event));
            }
        }

        Glide.with(getContext()).load(lineup.getHostTeamLogo())
                .placeholder(R.drawable.ic_logo_defalt)
                .into(hostTeamLogo);
        // An empty formation shows a dash. A non-empty one is shown as given, for example
        // 阵型：4-4-2.
        hostFormationView.setText(TextUtils.isEmpty(hostFormation) ? "阵型：-" : "阵型：" + hostFormation);
        hostMarketValueView.setText("总身价：" + lineup.getHostMarketValue());
        Glide.with(getContext()).load(lineup.getGuestTeamLogo())
                .placeholder(R.drawable.ic_logo_defalt)
                .into(guestTeamLogo);
        guestFormationView.setText(TextUtils.isEmpty(guestFormation) ? "阵型：-" : "阵型：" + guestFormation);
        guestMarketValueView.setText("总身价：" + lineup.getGuestMarketValue());
        String refereeName = lineup.getRefereeName();
        if (TextUtils.isEmpty(refereeName)) {
            // This exact placeholder text is what the referee click handler checks for.
            refereeView.setText("暂无裁判信息");
        } else {
            refereeView.setText(refereeName);
        }

        // Both team logos are drawn again as square background images of 100 dp per side.
        int imageWidth = (int) ResourceUtils.getDimension(R.dimen.dp_100);
        ImageLoader.loadResizedCoverImage(getContext(), lineup.getHostTeamLogo(), hostLogoView, imageWidth, imageWidth);
        ImageLoader.loadResizedCoverImage(getContext(), lineup.getGuestTeamLogo(), guestLogoView,
                imageWidth, imageWidth);
        statsHintView.setText("点击球员查看个人统计");

        /***************处理首发、替补、伤停及教练*******************/
        String hostName = null;
        String guestName = null;
        String hostCoach = null;
        List<MatchLineupItemBean> hostTeamMatchLineup = lineup.getHostTeamMatchLineupList();
        hostStarters = new ArrayList<>();
        List<MatchLineupItemBean> hostSubstitutes = new ArrayList<>();
        if (hostTeamMatchLineup != null && hostTeamMatchLineup.size() > 0) {
            for (int i = 0; i < hostTeamMatchLineup.size(); i++) {
                MatchLineupItemBean item = hostTeamMatchLineup.get(i);
                // If several entries have position 100, the last one in list order wins.
                if (item.getPosition() == 100) {
                    hostCoach = item.getPicUrl();
                    hostName = item.getPlayerName();
                }
                if (item.getSubstitute() == 0) {
                    hostStarters.add(item);
                } else {
                    hostSubstitutes.add(item);
                }
                // Links only the first event for this player. Every event was already linked in
                // the loop above, so this repeats that link for the first event.
                MatchLineupEventItem eventItem = findEventByPlayerId(lineup.getHostEventList(), item.getPlayerId());
                if (eventItem != null) {
                    bindEventPlayer(eventItem, item);
                }
            }
        }

        String guestCoach = null;
        List<MatchLineupItemBean> guestTeamMatchLineup = lineup.getGuestTeamMatchLineupList();
        guestStarters = new ArrayList<>();
        List<MatchLineupItemBean> guestSubstitutes = new ArrayList<>();
        if (guestTeamMatchLineup != null && guestTeamMatchLineup.size() > 0) {
            for (int i = 0; i < guestTeamMatchLineup.size(); i++) {
                MatchLineupItemBean item = guestTeamMatchLineup.get(i);
                if (item.getPosition() == 100) {
                    guestCoach = item.getPicUrl();
                    guestName = item.getPlayerName();
                }
                if (item.getSubstitute() == 0) {
                    guestStarters.add(item);
                } else {
                    guestSubstitutes.add(item);
                }
                MatchLineupEventItem eventItem = findEventByPlayerId(lineup.getGuestEventList(), item.getPlayerId());
                if (eventItem != null) {
                    bindEventPlayer(eventItem, item);
                }
            }
        }
        // The roster picture is used only when the lineup's own coach picture was empty. The
        // extras key then reads "". The chosen picture is stored back so the coach click sends it.
        // Otherwise the lineup's picture is loaded.
        if (!TextUtils.isEmpty(hostCoach) && TextUtils.isEmpty(extras.get("hostCoachPic"))) {
            extras.put("hostCoachPic", hostCoach);
            Glide.with(getContext()).load(hostCoach)
                    .placeholder(R.drawable.ic_logo_defalt)
                    .into(hostCoachAvatar);
        } else {
            Glide.with(getContext()).load(hostCoachPic)
                    .placeholder(R.drawable.ic_logo_defalt)
                    .into(hostCoachAvatar);
        }
        if (!TextUtils.isEmpty(guestCoach) && TextUtils.isEmpty(extras.get("guestCoachPic"))) {
            extras.put("guestCoachPic", guestCoach);
            Glide.with(getContext()).load(guestCoach)
                    .placeholder(R.drawable.ic_logo_defalt)
                    .into(guestCoachAvatar);
        } else {
            Glide.with(getContext()).load(guestCoachPic)
                    .placeholder(R.drawable.ic_logo_defalt)
                    .into(guestCoachAvatar);
        }
        // The roster name is used only when it exists and the lineup's coach name was empty.
        // Example: lineup name empty and roster name present gives extras the roster name and a
        // label showing it. Both empty gives 教练：-.
        if (TextUtils.isEmpty(hostName) || !TextUtils.isEmpty(extras.get("hostCoachName"))) {
            hostCoachNameView.setText(TextUtils.isEmpty(hostCoachName) ? "教练：-" : "教练：" + hostCoachName);
        } else {
            extras.put("hostCoachName", hostName);
            hostCoachNameView.setText("教练：" + hostName);
        }
        if (TextUtils.isEmpty(guestName) || !TextUtils.isEmpty(extras.get("guestCoachName"))) {
            guestCoachNameView.setText(TextUtils.isEmpty(guestCoachName) ? "教练：-" : "教练：" + guestCoachName);
        } else {
            extras.put("guestCoachName", guestName);
            guestCoachNameView.setText("教练：" + guestName);
        }
        // The coach row is made visible on every successful bind, even when no coach data is
        // present.
        hostCoachLayout.setVisibility(View.VISIBLE);
        // 处理常规阵型数据
        if (!hostStarters.isEmpty() || !guestStarters.isEmpty()) {
            /*
             * 处理首发阵容排序，将受伤、替补放在最后
             */
            Comparator<MatchLineupItemBean> comparator = (o1, o2) -> compareByInjuryAndPosition(o1, o2);
            if (!hostStarters.isEmpty()) {
                // 如果主队不为空，则排序，手动填充主队阵型图，抽第一个给初始化控件赋值
                Collections.sort(hostStarters, comparator);
                // After sorting, the first starter moves to the dedicated view, and the rest go
                // into the formation rows.
                hostFirstPlayer = hostStarters.remove(0);
                if (shareData != null) {
                    shareData.setHostPos0(hostFirstPlayer);
                }
                hostLineupView.bindData(hostFirstPlayer, true);
                hostLineupView.setVisibility(View.VISIBLE);
                // 清除主队阵型区域
                hostFlexLayout.removeAllViews();
                // A formation is laid out only if it contains a dash. Each segment must parse as
                // an integer, because parsing is outside the per-row try. For example, 4-4-2
                // becomes [4, 4, 2].
                if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                    String[] formationStr = hostFormation.split("-");
                    if (formationStr != null) {
                        int formationLength = formationStr.length;
                        int[] formationInt = new int[formationLength];
                        for (int i = 0; i < formationStr.length; i++) {
                            formationInt[i] = Integer.parseInt(formationStr[i]);
                        }
                        int actualRemove = 0;
                        for (int row = 0; row < formationLength; row++) {
                            try {
                                // Example for 4-4-2 with ten remaining starters: rows hold 4, 4
                                // and 2 views with widths lineupWidth/4, lineupWidth/4 and
                                // lineupWidth/2. Each height is a third of the formation area. The
                                // counter ends at 10.
                                int cols = getRowCount(row, formationInt);
                                int widthSize = (int) (1.0f * lineupWidth / cols);
                                int heightSize = (int) (1.0f * DensityUtils.dp2px(FLEX_LAYOUT_HEIGHT) / formationLength);
                                for (int col = 0; col < cols; col++) {
                                    MatchLineupItemBean item = hostStarters.get(actualRemove);
                                    actualRemove++;
                                    FootballLineupView footballLineupView = new FootballLineupView(getContext());
                                    footballLineupView.bindData(item, true);
                                    flexLayoutParams = new FlexboxLayout.LayoutParams(widthSize, heightSize);
                                    footballLineupView.setLayoutParams(flexLayoutParams);
                                    hostFlexLayout.addView(footballLineupView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Drops starters that got no pitch view, keeping child and list indices
                        // aligned. Example: 11 left after removing the first, with 4-4-2 placing
                        // 10, keeps the first 10. The dropped one is an injured player if one
                        // sorted last.
                        if (actualRemove > 0 && hostStarters.size() > actualRemove) {
                            hostStarters = hostStarters.subList(0, actualRemove);
                        }
                    }
                }
            }
            if (!guestStarters.isEmpty()) {
                // 如果客队不为空，则排序，手动填充客队阵型图，抽第一个给初始化控件赋值
                Collections.sort(guestStarters, comparator);
                guestFirstPlayer = guestStarters.remove(0);
                if (shareData != null) {
                    shareData.setGuestPos0(guestFirstPlayer);
                }
                guestLineupView.bindData(guestFirstPlayer, false);
                guestLineupView.setVisibility(View.VISIBLE);
                // 清除客队阵型区域
                guestFlexLayout.removeAllViews();
                // The guest side follows the same steps as the host side, with the same layout per
                // row and the same trimming.
                int actualRemove = 0;
                if (!TextUtils.isEmpty(guestFormation) && guestFormation.contains("-")) {
                    String[] formationStr = guestFormation.split("-");
                    int length = formationStr.length;
                    int[] formationInt = new int[length];
                    for (int i = 0; i < formationStr.length; i++) {
                        formationInt[i] = Integer.parseInt(formationStr[i]);
                    }
                    for (int i = 0; i < length; i++) {
                        try {
                            int cols = getRowCount(i, formationInt);
                            int widthSize = (int) (1.0f * lineupWidth / cols);
                            int heightSize = (int) (1.0f * DensityUtils.dp2px(FLEX_LAYOUT_HEIGHT) / length);
                            for (int j = 0; j < cols; j++) {
                                MatchLineupItemBean item = guestStarters.get(actualRemove);
                                actualRemove++;
                                FootballLineupView footballLineupView = new FootballLineupView(getContext());
                                footballLineupView.bindData(item, false);
                                flexLayoutParams = new FlexboxLayout.LayoutParams(widthSize, heightSize);
                                footballLineupView.setLayoutParams(flexLayoutParams);
                                guestFlexLayout.addView(footballLineupView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (actualRemove > 0 && guestStarters.size() > actualRemove) {
                        guestStarters = guestStarters.subList(0, actualRemove);
                    }
                }
            }
        }
        // The whole header is hidden only when both formations are empty, even if roster data
        // exists.
        if (TextUtils.isEmpty(hostFormation) && TextUtils.isEmpty(guestFormation)) {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        } else if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
        // Substitutes keep roster order and are not sorted.
        eventSet.hostBackupList = hostSubstitutes;
        eventSet.guestBackupList = guestSubstitutes;
        /*
         * 处理替补和伤停数据
         */
        eventSet.hostHurtList = new ArrayList<>();
        eventSet.guestHurtList = new ArrayList<>();
        // 替补处理
        if (hostSubstitutes.size() > 0 || guestSubstitutes.size() > 0) {
            int size = Math.max(hostSubstitutes.size(), guestSubstitutes.size());
            for (int i = 0; i < size; i++) {
                FootballSubstituteLineup substituteLineup = new FootballSubstituteLineup(4);
                // 替补球员清除伤停标记
                if (i < hostSubstitutes.size()) {
                    MatchLineupItemBean hostSubstitute = hostSubstitutes.get(i);
                    hostSubstitute.setInjury(0);
                    substituteLineup.setHostItem(hostSubstitute);
                }
                if (i < guestSubstitutes.size()) {
                    MatchLineupItemBean guestSubstitute = guestSubstitutes.get(i);
                    guestSubstitute.setInjury(0);
                    substituteLineup.setGuestItem(guestSubstitute);
                }
                substituteLineup.setIsHurt(false);
            }
        }
        // 判断是否存在伤停
        boolean hasInjurySituation = false;
        // Null rosters become empty lists so the size, scan and filter steps below can run without
        // null checks.
        if (hostTeamMatchLineup == null) {
            hostTeamMatchLineup = new ArrayList<>();
        }
        if (guestTeamMatchLineup == null) {
            guestTeamMatchLineup = new ArrayList<>();
        }
        // 最大花名册的人数
        int size = Math.max(hostTeamMatchLineup.size(), guestTeamMatchLineup.size());
        // Checks whether either roster has any player with injury 1. If none does, both hurt lists
        // stay empty.
        for (int i = 0; i < hostTeamMatchLineup.size(); i++) {
            if (hostTeamMatchLineup.get(i).getInjury() == 1) {
                hasInjurySituation = true;
                break;
            }
        }
        if (!hasInjurySituation) {
            for (int i = 0; i < guestTeamMatchLineup.size(); i++) {
                if (guestTeamMatchLineup.get(i).getInjury() == 1) {
                    hasInjurySituation = true;
                    break;
                }
            }
        }

        // 收集主客队伤停球员
        if (hasInjurySituation) {
            // Each side's injured players are kept in roster order. The two lists are walked up to
            // the longer one's length, so a shorter side simply stops adding.
            List<MatchLineupItemBean> hostTeamMatchLineupListCopy = filterInjured(hostTeamMatchLineup);
            List<MatchLineupItemBean> guestTeamMatchLineupListCopy = filterInjured(guestTeamMatchLineup);
            if (hostTeamMatchLineupListCopy.size() > guestTeamMatchLineupListCopy.size()) {
                size = hostTeamMatchLineupListCopy.size();
            } else {
                size = guestTeamMatchLineupListCopy.size();
            }
            for (int i = 0; i < size; i++) {
                FootballSubstituteLineup substituteLineup = new FootballSubstituteLineup(4);
                if (i < hostTeamMatchLineupListCopy.size()) {
                    MatchLineupItemBean host = hostTeamMatchLineupListCopy.get(i);
                    if (host.getInjury() == 1) {
                        substituteLineup.setIsHurt(true);
                        substituteLineup.setHostItem(host);
                    }
                    // Every entry from filterInjured has injury 1, so each index adds exactly one
                    // player to this side's hurt list.
                    eventSet.hostHurtList.add(host);
                }
                if (i < guestTeamMatchLineupListCopy.size()) {
                    MatchLineupItemBean guest = guestTeamMatchLineupListCopy.get(i);
                    if (guest.getInjury() == 1) {
                        substituteLineup.setIsHurt(true);
                        substituteLineup.setGuestItem(guest);
                    }
                    eventSet.guestHurtList.add(guest);
                }
            }
        }

        // 处理主队阵容数据
        eventSet.hostMainList = new ArrayList<>();
        if (hostFirstPlayer != null) {
            eventSet.hostMainList.add(hostFirstPlayer);
            eventSet.hostMainList.addAll(hostStarters);
        }
        // 处理客队阵容数据
        eventSet.guestMainList = new ArrayList<>();
        if (guestFirstPlayer != null) {
            eventSet.guestMainList.add(guestFirstPlayer);
            eventSet.guestMainList.addAll(guestStarters);
        }

        // The adapter gets the event, substitute, injury and main lists in a single update, after
        // all of them are rebuilt.
        refreshAdapterData();
        // Share data is filled in only when at least one side still has starters besides its first
        // player. The coach names are the lineup's own values, not the roster fallbacks.
        if (!hostStarters.isEmpty() || !guestStarters.isEmpty()) {
            if (shareData != null) {
                shareData.setHostLogo(lineup.getHostTeamLogo());
                shareData.setHostName(lineup.getHostTeamName());
                shareData.setGuestLogo(lineup.getGuestTeamLogo());
                shareData.setGuestName(lineup.getGuestTeamName());
                shareData.setTime(lineup.getMatchTimeTimestamp());
                shareData.setHostTeamScore(lineup.getHostTeamScore());
                shareData.setGuestTeamScore(lineup.getGuestTeamScore());
                shareData.setRefereeName(lineup.getRefereeName());
                shareData.setHostCoachName(hostCoachName);
                shareData.setGuestCoachName(guestCoachName);
                shareData.setHostFormation(hostFormation);
                shareData.setGuestFormation(guestFormation);
                shareData.setHostList(hostStarters);
                shareData.setGuestList(guestStarters);
            }
        }
    }

    public final void bindEventPlayer(MatchLineupEventItem eventItem, MatchLineupItemBean item) {
        eventItem.setMatchLineupItemBean(item);
    }

    /**
     * Linear scan that returns the first roster entry whose player id equals the event's. It
     * returns null for a null list, a null event player id, or no match.
     */
    public final MatchLineupItemBean findPlayerForEvent(List<MatchLineupItemBean> lineupList,
                                                        MatchLineupEventItem event) {
        if (lineupList != null) {
            for (MatchLineupItemBean lineupItem : lineupList) {
                if (event.getPlayerId() != null && event.getPlayerId() == lineupItem.getPlayerId()) {
                    return lineupItem;
                }
            }
        }
        return null;
    }

    /**
     * 按球员ID从事件列表中找到对应项并返回
     *
     * @param eventList 事件列表
     * @param playerId  球员ID
     * @return 事件项
     */
    public final MatchLineupEventItem findEventByPlayerId(List<MatchLineupEventItem> eventList, int playerId) {
        if (eventList == null) {
            return null;
        }
        for (MatchLineupEventItem eventItem : eventList) {
            if (eventItem.getPlayerId() != null && (eventItem.getPlayerId() == playerId)) {
                return eventItem;
            }
        }
        return null;
    }

    /**
     * Returns the formation value for the row. A 0 is replaced by a preset count for three-row or
     * four-row formations. Example: [4, 0, 3] row 1 gives 3. [0, 4, 2, 1] row 0 gives 4. Any other
     * length keeps the 0.
     */
    public final int getRowCount(int row, int[] formationInt) {
        int rowCount = formationInt[row];
        if (rowCount == 0) {
            if (formationInt.length == 3) {
                rowCount = row == 0 ? 4 : 3;
            } else if (formationInt.length == 4) {
                if (row == 0) {
                    rowCount = 4;
                } else if (row == 1) {
                    rowCount = 2;
                } else if (row == 2) {
                    rowCount = 3;
                } else if (row == 3) {
                    rowCount = 1;
                }
            }
        }
        return rowCount;
    }

    /**
     * 过滤出主/客队列表里面的受伤球员列表
     *
     * @param matchLineupItemBeans 主/客队列表
     * @return 主/客受伤球员列表
     */
    public List<MatchLineupItemBean> filterInjured(List<MatchLineupItemBean> matchLineupItemBeans) {
        List<MatchLineupItemBean> injuredList = new LinkedList<>();
        for (int i = 0; i < matchLineupItemBeans.size(); i++) {
            MatchLineupItemBean item = matchLineupItemBeans.get(i);
            if (item.getInjury() == 1) {
                injuredList.add(matchLineupItemBeans.get(i));
            }
        }
        return injuredList;
    }

    /**
     * Asks for the download address used in shared content. On failure, the default set in
     * initShareData stays.
     */
    public final void fetchShareUrl() {
        AppUpgradeService service = new AppUpgradeService();
        service.requestH5DownloadUrl(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String responseData) {
                // 校验url格式
                if (!TextUtils.isEmpty(responseData) && responseData.startsWith("http")) {
                    shareData.setAppDownloadUrl(responseData);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }
}
