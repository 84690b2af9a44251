/*
 * Shows a list of matches in an activity whose window sits at the bottom of the screen and spans
 * its full width. initViews reads the MatchInfo extra and parses the match list from the JSON
 * returned by PendingString.takePending. It then fills a MatchListAdapter5 in time mode and loads
 * a league logo. Tapping a row closes the activity and opens a detail screen chosen by match type.
 * The follow button calls FollowViewModel, whose result observers update the row's follow flag and
 * post a change event. onDestroy posts the current list as JSON on LiveEventBus before clearing
 * it.
 */
package com.fennevo.mobile.kqd3.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ClickGuard2;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.IdRes3;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.IdConstants;
import com.app.mobile1.MatchListAdapter5;
import com.app.mobile1.MatchListViewModel2;
import com.app.mobile1.PendingString;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐 弹窗
 */
public class IntelliRecommendDialogActivity extends BaseActivity {
    public TextView leagueNameView;
    public ImageView logoView;

    public List<MatchItem> matchItems = new ArrayList<>();
    public MatchListAdapter5 adapter;

    public MatchListViewModel2 dataViewModel;
    public FollowViewModel followViewModel;
    public MatchInfo matchInfo;
    public String logoUrl;


    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_intelli_recommend_dialog;
    }

    @Override
    public void bindEvents() {
        // Does nothing until initViews has read matchInfo. Concatenating with an empty string
        // turns the league name into text before it is shown.
        if (matchInfo == null) return;
        if (leagueNameView != null) {
            leagueNameView.setText("" + matchInfo.getLeagueName());
        }
    }

    @Override
    public void onPostInit() {
        dataViewModel = getViewModel(MatchListViewModel2.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void initViews() {
        // The window is pinned to the bottom and stretched to full width, so the content appears
        // as a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        matchInfo = getIntent().getParcelableExtra("matchInfo");
        // The list comes from JSON handed over through PendingString rather than through the
        // intent, while matchInfo arrives as a parcelable extra.
        matchItems = GsonUtil2.jsonToList(PendingString.takePending(), MatchItem.class);
        RecyclerView recyclerView = findViewById(IdRes3.rv_match_list);
        findViewById(IdRes3.header_extra_start).setVisibility(View.GONE);
        findViewById(IdRes3.header_extra_end).setVisibility(View.GONE);
        leagueNameView = findViewById(IdRes3.tv_league_name);
        logoView = findViewById(IdRes3.iv_league_logo);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchListAdapter5(this);
        adapter.setTimeMode(true);
        adapter.addData(matchItems);
        recyclerView.setAdapter(adapter);

        // The logo comes first from the first match's tournament logo. If there are no matches, or
        // that logo is empty, it falls back to the tournament logo of matchInfo.
        if (matchItems != null && matchItems.size() > 0) {
            logoUrl = matchItems.get(0).getTournamentLogo();
        }
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = matchInfo.getTournamentLogo();
        }
        ImageLoader.loadAvatarImage(this, logoUrl, logoView);
    }


    @Override
    public void initData() {
        // Relies on adapter from initViews and followViewModel from onPostInit already being set.
        // Both observers show a toast. Only success updates the row, with a follow setting
        // hasFollow to 1 and an unfollow setting it to 0.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtil.showToast("收藏失败");
            }

            @Override
            public void onSuccess(String result) {
                ToastUtil.showToast("收藏成功");
                notifyFollowChanged(result, true);
            }
        });

        followViewModel.unfollowSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtil.showToast("取消失败");
            }

            @Override
            public void onSuccess(String result) {
                showLongToast("取消成功");
                notifyFollowChanged(result, false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is serialized as it is posted, before the clear below empties it, so
        // subscribers receive every item that was shown.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(GsonUtil2.toJson(matchItems));
        matchItems.clear();
        matchItems = null;
    }

    /**
     * 更新收藏按钮状态
     *
     * @param matchId matchId
     */
    public final void notifyFollowChanged(String matchId, boolean addFlag) {
        // Scans the adapter data for the first item whose match id equals matchId and sets its
        // follow flag, then refreshes that row. An empty matchId matches nothing. The
        // MATCH_COLLECTION_ADD_CHANGE event posts true for both follow and unfollow.
        if (adapter == null) return;
        int pos = -1;
        List<MatchItem> data = adapter.getData();
        for (int i = 0, len = data.size(); i < len; i++) {
            MatchItem matchItem = data.get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(matchItem.getMatchId())) {
                matchItem.setHasFollow(addFlag ? 1 : 0);
                pos = i;
                break;
            }
        }
        adapter.notifyItemChanged(pos);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }


    private void onItemClick(BaseQuickAdapter2 adapter, android.view.View view, int position) {
        MatchItem matchItem = (MatchItem) adapter.getData().get(position);
        // Rows whose item type is 2 ignore taps. Any other row first finishes this activity and
        // then opens the detail screen.
        if (matchItem.getItemType() == 2) {
            return;
        }
        finish();
        openMatchDetail(matchItem.getMatchId(), matchItem.getMatchType());
    }

    private void onItemChildClick(BaseQuickAdapter2 adapter, android.view.View view, int position) {
        MatchItem matchItem = (MatchItem) adapter.getItem(position);
        // Toggles by the current flag: hasFollow 0 calls follow, and any other value calls
        // unfollow. The outcome arrives later through the observers registered in initData.
        if (view.getId() == IdConstants.FOLLOW_BUTTON) {//收藏
            if (matchItem.getHasFollow() == 0) {
                followViewModel.follow(matchItem.getMatchType(), matchItem.getMatchId());
            } else {
                followViewModel.unfollow(matchItem.getMatchType(), matchItem.getMatchId());
            }
        }
    }


    /**
     * 跳转至赛事详情
     *
     * @param matchId   matchId
     * @param matchType 赛事类型
     */
    public final void openMatchDetail(String matchId, int matchType) {
        // A fast repeated click returns without navigating. CS, DOTA, KOG and LOL each open a
        // different activity with the match id, and any other type opens nothing.
        if (ClickGuard2.isFastClick()) return;
        if (matchType == MatchEnum.CS.code) {
            MomentsSettingActivity.start(this, matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            TemplateDetailPrepareActivity.launchByMatchId(this, matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            SafetyTipsActivity.startMatch(this, matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            ScheduleSpecialActivity.startMatch(this, matchId);

        }
    }
}
