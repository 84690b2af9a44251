/*
 * A match detail screen for MatchEnum.KOG, opened either by route or by the static starters. The
 * starters put matchId, battleId and an optional tabName into the intent. loadPages then appends a
 * title and fragment pair to the inherited tabNames and tabFragments lists for each tab whose
 * SportPermissions check passes. The other overrides supply the base class with the KOG animation
 * and live flags, the enum and a fixed sports id.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.MatchTabFragment;
import com.app.mobile1.SportPermissions;
import com.app.mobile1.MatchRouter;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class SafetyTipsActivity extends MatchDetailESportsActivity {

    /**
     * Both shortcuts pass an empty battleId. Only startMatchBattle passes a tab name.
     */
    public static void startMatch(Context context, String matchId) {
        startMatchDetail(context, matchId, "", null);
    }

    public static void startMatchBattle(Context context, String matchId, String tab) {
        startMatchDetail(context, matchId, "", tab);
    }

    public static void startMatchDetail(Context context, String matchId, String battleId, String tab) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, SafetyTipsActivity.class);
        starter.putExtra("matchId", matchId);
        starter.putExtra("battleId", battleId);
        // tabName is only put when one is given, so a null tab leaves the extra absent.
        if (tab != null) {
            starter.putExtra("tabName", tab);
        }
        context.startActivity(starter);
    }

    @Override
    public void loadPages() {
        // Each block appends a name and a fragment together, so tabNames at index i labels
        // tabFragments at index i. A disabled tab moves every later index down by one.
        MatchInfo matchInfo = getMatchInfoOrNew();
        if (SportPermissions.isKogOutsTabEnabled()) {
            tabNames.add("赛况");
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "KOG_OUTS", getBattleId()));
        }
        if (SportPermissions.isKogChatTabEnabled()) {
            tabNames.add("聊天");
            // The chat fragment comes from the router. The match id serves as both the chat room
            // id and the live id, the league name is the title, and the inherited liveRoomParams
            // is passed along.
            Fragment chatFragment = (Fragment) ArouterHelper.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation();
            tabFragments.add(chatFragment);
        }
        if (SportPermissions.isKogLiveTabEnabled()) {
            tabNames.add("直播");
            // The live fragment gets the same ids and title plus an esport flag of 1, but no
            // params object.
            Fragment liveFragment = (Fragment) ArouterHelper.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation();
            tabFragments.add(liveFragment);
        }
        if (SportPermissions.isKogOddsTabEnabled()) {
            tabNames.add(AppConfig2.ODDS_TAB_TITLE);
            // The odds title comes from AppConfig2, and the fragment is built by MatchRouter from
            // the same match info.
            tabFragments.add(MatchRouter.ematchOdsFragment(matchInfo));
        }
        if (SportPermissions.isKogDataTabEnabled()) {
            tabNames.add("数据");
            tabFragments.add(MatchRouter.kogDataFragment(matchInfo));
        }
        if (SportPermissions.isKogLeagueTabEnabled()) {
            tabNames.add("联赛");
            tabFragments.add(MatchRouter.kogLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        return SportPermissions.isKogAnimationSupported();
    }

    @Override
    public MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }

    @Override
    public boolean hasLiveSupport() {
        return SportPermissions.hasKogLiveSupport();
    }

    @Override
    public int getSportsId() {
        return 9;
    }
}
