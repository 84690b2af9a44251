/*
 * Opens the CS match detail screen and builds its tab pages from feature switches. The static
 * start methods put matchId, an empty battleId and an optional tabName into the launch intent.
 * loadPages appends to the inherited tabNames and tabFragments in pairs, so each title keeps the
 * same index as its fragment. Tabs appear only when their SportPermissions switch is on, and
 * always in the fixed order written here. The other overrides report CS as the sport and defer
 * animation and live support to the switches.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.app.mobile1.CsPlayerFragment;
import com.app.mobile1.CsLogFragment;
import com.app.mobile1.MatchTabFragment;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.CsMapFragment;
import com.app.mobile1.DotaDataFragment;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.SportPermissions;

@Route( path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class MomentsSettingActivity extends MatchDetailESportsActivity {
    public static void start(Context context, String matchId) {
        startWithParams(context, matchId, "", null);
    }

    public static void start(Context context, String matchId, String tabName) {
        startWithParams(context, matchId, "", tabName);
    }

    /**
     * A null context launches nothing, and a null tabName leaves that extra out of the intent
     * instead of storing null.
     */
    public static void startWithParams(Context context, String matchId, String battleId, String tabName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MomentsSettingActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        if (tabName != null) {
            intent.putExtra("tabName", tabName);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isAnimationSupported() {
        return SportPermissions.isAnimationEnabled();
    }

    @Override
    public MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    @Override
    public boolean hasLiveSupport() {
        return SportPermissions.isLiveEnabled();
    }

    @Override
    public void loadPages() {
        // Every tab below receives this same MatchInfo.
        MatchInfo matchInfo = getMatchInfoOrNew();
        if (SportPermissions.isOutsTabEnabled()) {
            // Each branch adds its title and its fragment together; adding only one of the two
            // would shift every later tab out of step with its title.
            tabNames.add("赛况");
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "CS_OUTS", getBattleId()));
        }
        if (SportPermissions.isChatTabEnabled()) {
            tabNames.add("聊天");
            // The chat room fragment is built through a route, using the match id as both room id
            // and live id, the league name as title, and the inherited liveRoomParams; the cast
            // assumes the route resolves to a Fragment.
            Fragment fragmentESports = (Fragment) ArouterHelper.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID",  matchInfo.getMatchId())
                    .withString("LIVE_ID",  matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE",  matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation();
            tabFragments.add(fragmentESports);
        }
        if (SportPermissions.isLiveTabEnabled()) {
            tabNames.add("直播");
            // The anchor fragment gets the same id and title extras plus an esport flag of 1, but
            // no liveRoomParams.
            Fragment fragmentESports = (Fragment) ArouterHelper.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT",1)
                    .navigation();
            tabFragments.add(fragmentESports);
        }
        if (SportPermissions.isLogTabEnabled()) {
            tabNames.add("日志");
            tabFragments.add(CsLogFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isMapTabEnabled()) {
            tabNames.add("地图");
            tabFragments.add(CsMapFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isPlayerTabEnabled()) {
            tabNames.add("选手");
            tabFragments.add(CsPlayerFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isOddsTabEnabled()) {
            // This title comes from AppConfig2 rather than a fixed string, and the fragment is
            // built by MatchRouter.
            tabNames.add(AppConfig2.ODDS_TAB_TITLE);
            Fragment matchOdFragment = MatchRouter.ematchOdsFragment(matchInfo);
            tabFragments.add( matchOdFragment);
        }
        if (SportPermissions.isDataTabEnabled()) {
            tabNames.add("数据");
            tabFragments.add(DotaDataFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isLeagueTabEnabled()) {
            tabNames.add("联赛");
            // The league tab fragment is also built by MatchRouter from the match info.
            Fragment csgoLeagueFragment = MatchRouter.csgoLeagueFragment(matchInfo);
            tabFragments.add( csgoLeagueFragment);
        }
    }

    @Override
    public int getSportsId() {
        // A fixed sport id is returned for every instance, regardless of the intent.
        return 8;
    }
}
