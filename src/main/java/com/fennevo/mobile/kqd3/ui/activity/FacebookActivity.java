/*
 * Shows one player's detail page for a game type, player and team. parseIntent reads the ids,
 * onPostInit fetches the two view models, and bindEvents uses both, so it depends on onPostInit
 * having run first. bindEvents starts loading player info and the team's tournaments, and the
 * observers registered in onPrepare fill the header and three data sections, collect tournament
 * names as tab titles, and flip the follow flag. Picking a header tab reloads player info through
 * the shared tournamentId and page fields, either for one tournament or for a page of all matches.
 * A follow tap while logged out opens login and sets pendingFollow, and the next login event sends
 * that request after a short delay.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.fennevo.mobile.kqd3.model.PlayerDetailInfoData;
import com.fennevo.mobile.kqd3.model.TeamtournamentBean;
import com.fennevo.mobile.kqd3.widget.PlayerBasicsDataLayout;
import com.fennevo.mobile.kqd3.widget.PlayerCommonHeroLayout;
import com.fennevo.mobile.kqd3.widget.PlayerExtHeaderLayout;
import com.fennevo.mobile.kqd3.widget.PlayerMatchHistoryLayout;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.EventObservers;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.CompetitionViewModel;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.IdRes2;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.PlayerPosition;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.fennevo.mobile7.customimageviewlib.CustomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path, so the screen can be opened by route as well as through
 * start.
 */
@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class FacebookActivity extends BaseESportsActivity {
    /**
     * Set only by a follow tap while logged out, and cleared only after followPendingRequest
     * actually sends the request.
     */
    public boolean pendingFollow = false;

    /**
     * Names are appended in the order of tournaments, so a tab index is also an index into
     * tournaments; each success adds to the list without clearing it.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the list from the latest tournaments result and may be null, which
     * onTournamentSelected checks before indexing.
     */
    public List<TeamtournamentBean> tournaments;
    public CompetitionViewModel playerViewModel;
    public FollowViewModel followViewModel;
    public PlaceholderView placeholderView;
    /**
     * A MatchEnum code that selects CS and LOL handling in refreshPlayerInfo; it is DOTA when the
     * extra is missing.
     */
    public int matchType;
    public String playerId;
    public String teamId;
    /**
     * Null on the first load, a tournament id after a tournament tab is picked, and an empty
     * string once the all-matches view is chosen.
     */
    public String tournamentId;
    /**
     * A 1-based page that is used with the all-matches view and is reset from the tab position.
     */
    public int page = 1;
    public ImageView backButton;
    public View overlayView;
    public ImageView followButton;
    public ImageView teamLogo;
    public ImageView countryLogo;
    public TextView nameView;
    public TextView positionView;
    public TextView subtitleView;
    public TextView teamNameView;
    public CustomImageView playerPicView;
    public CustomImageView avatarPicView;
    public AppBarLayout appBar;
    public LinearLayout headerContainer;
    public PlayerExtHeaderLayout headerLayout;
    public PlayerBasicsDataLayout basicsDataLayout;
    public PlayerCommonHeroLayout commonHeroLayout;
    public PlayerMatchHistoryLayout matchHistoryLayout;

    /**
     * Null until the first player info success; follow clicks and followPendingRequest do nothing
     * while it is null.
     */
    public PlayerDetailInfoData playerDetail;
    public Toolbar toolbar;

    @Override
    public void onPrepare() {
        // A null result becomes an empty PlayerDetailInfoData, so refreshPlayerInfo and the three
        // setData calls never receive null.
        playerViewModel.playerInfo.observe(this, new ResultObserver2<PlayerDetailInfoData>() {
            @Override
            public void onSuccess(PlayerDetailInfoData result) {
                dismissLoading();
                placeholderView.hide();
                if (result == null) {
                    result = new PlayerDetailInfoData();
                }
                playerDetail = result;
                refreshPlayerInfo();
                basicsDataLayout.setData(playerDetail, matchType);
                commonHeroLayout.setData(playerDetail, matchType);
                matchHistoryLayout.setData(playerDetail);
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {
                dismissLoading();
                placeholderView.hide();
                // The string concatenation turns a null message into the text "null" instead of
                // passing null to the toast.
                showLongToast("" + msg);
            }
        });
        // Only appends names and never rebuilds the header; the titles reach headerLayout later,
        // in onTournamentSelected.
        playerViewModel.teamTournaments.observe(this, new ResultObserver2<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> teamtournamentBeans) {
                tournaments = teamtournamentBeans;
                if (teamtournamentBeans != null && teamtournamentBeans.size() > 0) {
                    for (TeamtournamentBean bean : teamtournamentBeans) {
                        tabTitles.add(bean.tournamentName);
                    }
                }
            }
        });
        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String result) {
                // Toggle the follow state between 0 and 1
                playerDetail.isFollow = Math.abs(1 - playerDetail.isFollow);
                // After the flip, 1 shows the follow-succeeded toast and marks the button
                // selected, and 0 shows the unfollow toast and clears it.
                ToastUtils.show(playerDetail.isFollow == 1 ? "关注成功" : "取消关注成功");
                followButton.setSelected(playerDetail.isFollow == 1);
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        followButton.setOnClickListener(this::onFollowClick);
        // The cast picks the OnOffsetChangedListener overload, because the method reference alone
        // fits more than one listener type.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        headerLayout.setOnSelectListener(this::onTournamentSelected);
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        // With no intent, matchType stays 0 and both ids stay null.
        if (intent == null) return;
        matchType = intent.getIntExtra("matchType", MatchEnum.DOTA.code);
        playerId = intent.getStringExtra("playerId");
        teamId = intent.getStringExtra("teamId");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.kw;
    }

    @Override
    public void bindEvents() {
        placeholderView.showLoading();
        // The first request has a null tournamentId and page 1. The tournaments request runs
        // alongside it, and each result arrives through its observer in onPrepare.
        playerViewModel.loadPlayerInfo(matchType, playerId, teamId, tournamentId, page);
        playerViewModel.loadTeamTournaments(matchType, teamId);
    }

    @Override
    public void onPostInit() {
        playerViewModel = getViewModel(CompetitionViewModel.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void initViews() {
        backButton = findViewTyped(IdRes2.jcc);
        overlayView = findViewTyped(IdRes2.j8m);
        followButton = findViewTyped(IdRes2.j8k);
        teamLogo = findViewTyped(IdRes2.jq6);
        countryLogo = findViewTyped(IdRes2.jqb);
        nameView = findViewTyped(IdRes2.k);
        subtitleView = findViewTyped(IdRes2.j85);
        avatarPicView = findViewTyped(IdRes2.j83);
        headerContainer = findViewTyped(IdRes2.jqj);
        positionView = findViewTyped(IdRes2.jqd);
        teamNameView = findViewTyped(IdRes2.j51);
        playerPicView = findViewTyped(IdRes2.jqo);
        appBar = findViewTyped(IdRes2.jnh);
        toolbar = findViewTyped(IdRes2.r4);
        placeholderView = findViewTyped(IdRes2.jy5);
        headerLayout = findViewTyped(IdRes2.jze);
        basicsDataLayout = findViewTyped(IdRes2.jzi);
        commonHeroLayout = findViewTyped(IdRes2.jz1);
        matchHistoryLayout = findViewTyped(IdRes2.jzq);

        // A transparent status bar with light icons lets the header image run under the status
        // bar.
        StatusBarHelper.with(this).statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(ColorRes3.white)
                .navigationBarDarkIcon(true).apply();

        // Push the toolbar below the status bar and size the header to a 15:8 ratio
        int statusHeight = StatusBarHelper.getStatusBarHeight(this);
        // The width is divided before it is multiplied, so it truncates: a 1080 px width gives 72
        // * 8 = 576 px, and so does a 1081 px width.
        int widthPixels = ScreenUtils2.getScreenWidth(getActivity());
        int height = (widthPixels / 15) * 8;
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // The top margin equals the status bar height, which keeps the toolbar below the
        // transparent bar.
        layoutParams.setMargins(0, statusHeight, 0, 0);
        toolbar.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams) headerContainer.getLayoutParams();
        layoutParams2.width = widthPixels;
        // The status bar height is added because the header is drawn under it: for example 576 +
        // 63 = 639 px.
        layoutParams2.height = height + statusHeight;
        headerContainer.setLayoutParams(layoutParams2);
    }

    @Override
    public void afterInit() {
        // Any login event gives a postponed follow the chance to run.
        EventObservers.observeLogin(this, user -> onUserLoggedIn(true));
    }

    /**
     * Reads playerDetail, so it is called only after the observer has set it. The same picture URL
     * fills both the large photo and the collapsed avatar.
     */
    public final void refreshPlayerInfo() {
        nameView.setText(playerDetail.playerName);
        ImageLoader.loadImage(this, playerDetail.playerPicUrl, playerPicView);
        ImageLoader.loadImage(this, playerDetail.playerPicUrl, avatarPicView);
        ImageLoader.loadImage(this, playerDetail.teamLogo, teamLogo);
        ImageLoader.loadImage(this, playerDetail.countryLogo, countryLogo);
        // Prefers the team alias and falls back to the full team name when the alias is null or
        // empty.
        teamNameView.setText(TextUtils.isEmpty(playerDetail.aliasTeam) ? playerDetail.fullNameTeam : playerDetail.aliasTeam);
        // CS hides the position and shows only the name. Other games show "name/position", and the
        // LOL flag selects LOL position names.
        if (matchType == MatchEnum.CS.code) {
            positionView.setVisibility(View.GONE);
            subtitleView.setText(playerDetail.playerName);
        } else {
            subtitleView.setText(playerDetail.playerName + "/" + PlayerPosition.typeOfValue(NumberUtils.toInt(playerDetail.position), matchType == MatchEnum.LOL.code));
            positionView.setText(PlayerPosition.typeOfValue(NumberUtils.toInt(playerDetail.position), matchType == MatchEnum.LOL.code));
        }
        followButton.setSelected(playerDetail.isFollow == 1);
    }

    // Sends the follow request that was postponed until the user logged in
    private void followPendingRequest() {
        // Returns without clearing the flag when no detail is loaded yet, so a later login can
        // still send the request.
        if (!pendingFollow) return;
        if (playerDetail == null) return;
        // The third argument is true while the player is not followed, which asks to follow;
        // otherwise it asks to unfollow.
        followViewModel.requestFollow(playerId, matchType, playerDetail.isFollow == 0);
        pendingFollow = false;
    }

    private void onUserLoggedIn(Boolean result) {
        // Waits 800 ms through headerContainer's handler before trying the postponed follow.
        headerContainer.postDelayed(() -> followPendingRequest(), 800);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFollowClick(View view) {
        // When logged out, the request is not sent now; it is recorded so that the login observer
        // can send it afterwards.
        if (!UserSession.isLogin()) {
            MatchRouter.openLogin(getActivity());
            pendingFollow = true;
            return;
        }
        if (playerDetail == null) return;
        followViewModel.requestFollow(playerId, matchType, playerDetail.isFollow == 0);
    }


    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The fraction is 0 when the bar is expanded and 1 when it is collapsed. For example, an
        // offset of -300 in a 600 px range gives 0.5: the name gets 0.5 alpha and the compact
        // views get 0.25.
        float fraction = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        nameView.setAlpha(1 - fraction);
        // The compact views reach only half opacity while scrolling and jump to full opacity once
        // the bar is fully collapsed.
        if (fraction != 1f) {
            subtitleView.setAlpha(fraction / 2);
            avatarPicView.setAlpha(fraction / 2);
            overlayView.setAlpha(fraction / 2);
        } else {
            subtitleView.setAlpha(1f);
            avatarPicView.setAlpha(1f);
            overlayView.setAlpha(1f);
        }
    }

    // isAll selects a page of all matches, otherwise position picks a tournament
    private boolean onTournamentSelected(boolean isAll, int position, String tabName) {
        if (!isAll) {
            if (tabTitles == null || tabTitles.isEmpty()) {
                showLongToast("暂无数据");
                return false;
            }
            // Pushes the current tab titles into the header each time a tournament tab is chosen.
            headerLayout.setDataList(tabTitles);
            if (tournaments == null || tournaments.isEmpty()) {
                showLongToast("暂无数据");
                return false;
            } else if (tournaments.size() <= position) {
                showLongToast("暂无数据");
                return false;
            }

            if (position == -1) {
                position = 0;
            }
            TeamtournamentBean bean = tournaments.get(position);
            if (bean == null) {
                return false;
            }

            // A zero tournament id cancels the reload without a toast.
            if (bean.tournamentId == 0) {
                return false;
            }
            tournamentId = String.valueOf(bean.tournamentId);
        } else {
            // A position of -1 means page 1, and any other position p means page p + 1, so
            // position 2 loads page 3.
            if (position == -1) {
                page = 1;
            } else {
                page = position + 1;
            }

            tournamentId = "";
        }
        // Returning true means a reload was started; every false return leaves tournamentId and
        // page unchanged.
        showLoadingDialog();
        playerViewModel.loadPlayerInfo(matchType, playerId, teamId, tournamentId, page);
        return true;
    }

    public static void start(Context context, int matchType, String playerId, String teamId) {
        if (context == null) return;
        // Opens nothing and shows a toast when NumberUtils.toInt gives 0 for either id.
        if (NumberUtils.toInt(playerId) == 0 || NumberUtils.toInt(teamId) == 0) {
            ToastUtils.showToast(context, "暂无数据");
            return;
        }

        Intent intent = new Intent(context, FacebookActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }
}
