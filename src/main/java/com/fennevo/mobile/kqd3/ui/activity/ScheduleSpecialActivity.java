/*
 * A match detail screen for MatchEnum.LOL. The static starters put matchId, battleId and an
 * optional tabName into the intent. loadPages appends up to eight title and fragment pairs to the
 * inherited lists, one for each LOL SportPermissions check that passes, in a fixed order. The
 * remaining overrides give the base class the LOL animation and live flags, the enum and a fixed
 * sports id.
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
import com.app.mobile1.DotaDataFragment;
import com.app.mobile1.MatchOdsFragment;
import com.app.mobile1.MatchTabFragment;
import com.app.mobile1.DotaPlayerFragment;
import com.app.mobile1.SportPermissions;
import com.app.mobile1.MatchRouter;

@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class ScheduleSpecialActivity extends MatchDetailESportsActivity {

    /**
     * Both shortcuts pass an empty battleId. startMatchBattle also passes its tab under tabName.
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
        Intent starter = new Intent(context, ScheduleSpecialActivity.class);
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
        if (SportPermissions.isLolOutsTabEnabled()) {
            tabNames.add("赛况");
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "LOL_OUTS", getBattleId()));
        }
        if (SportPermissions.isLolChatTabEnabled()) {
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
        if (SportPermissions.isLolLiveTabEnabled()) {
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
        if (SportPermissions.isLolLineupTabEnabled()) {
            tabNames.add("阵容");
            // The lineup tab uses MatchTabFragment with the LOL_BATTLE key. Like the overview tab,
            // it receives getBattleId(), so both depend on the same battle id.
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "LOL_BATTLE", getBattleId()));
        }
        if (SportPermissions.isLolPlayerTabEnabled()) {
            tabNames.add("选手");
            // The player and data tabs are built from DotaPlayerFragment and DotaDataFragment with
            // the LOL match info.
            tabFragments.add(DotaPlayerFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isLolOddsTabEnabled()) {
            tabNames.add(AppConfig2.ODDS_TAB_TITLE);
            // The odds title comes from AppConfig2, and the fragment is built directly with
            // MatchOdsFragment.
            tabFragments.add(MatchOdsFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isLolDataTabEnabled()) {
            tabNames.add("数据");
            tabFragments.add(DotaDataFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isLolLeagueTabEnabled()) {
            tabNames.add("联赛");
            // The league tab is built by MatchRouter from the same match info.
            tabFragments.add(MatchRouter.lolLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        return SportPermissions.isLolAnimationSupported();
    }

    @Override
    public MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }

    @Override
    public boolean hasLiveSupport() {
        return SportPermissions.hasLolLiveSupport();
    }

    @Override
    public int getSportsId() {
        return 7;
    }

}
