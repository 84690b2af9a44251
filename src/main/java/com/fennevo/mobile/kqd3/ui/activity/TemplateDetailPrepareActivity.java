/*
 * Registers the Dota match detail screen with the router and supplies its tabs, capability flags
 * and sport id to the e-sports detail base class. The static starters all go through
 * launchWithTab, which puts the match id, the battle id and an optional tab name into the intent.
 * loadPages builds the tab list, adding each tab only when its permission flag allows it. The
 * remaining overrides read their answers from SportPermissions or return fixed values.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.app.mobile1.MatchTabFragment;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.DotaPlayerFragment;
import com.app.mobile1.DotaDataFragment;
import com.app.mobile1.Router;
import com.app.mobile1.StringConstants;
import com.app.mobile1.SportPermissions;

/**
 * This route path is the key other modules use to open this screen through the router.
 */
@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class TemplateDetailPrepareActivity extends MatchDetailESportsActivity {
    public static void launchByMatchId(Context ct, String matchId) {
        // Starts with an empty battle id and leaves out the tab name extra.
        launchWithTab(ct, matchId, "", null);
    }

    public static void launchByMatchAndBattle(Context ct, String matchId, String tabName) {
        // Opens with an empty battle id on the named tab, as the other e-sports details' starters do.
        launchWithTab(ct, matchId, "", tabName);
    }

    public static void launchWithTab(Context ct, String matchId, String battleId, String tabName) {
        // A null context makes the call return silently without starting anything.
        if (ct == null)
            return;
        Intent intent = new Intent(ct, TemplateDetailPrepareActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        // The tab name extra is written only when one is given, so the receiving screen sees it as
        // absent rather than as null.
        if (tabName != null)
            intent.putExtra("tabName", tabName);
        ct.startActivity(intent);
    }

    @Override
    public void loadPages() {
        MatchInfo matchInfo = getMatchInfoOrNew();
        // Tabs appear in the order of these checks, and each check adds a name and a fragment
        // together so the two lists line up by position.
        tabFragments.clear();

        if (SportPermissions.isOutsTabEnabled()) {
            tabNames.add("赛况");
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "DOTA_OUTS", getBattleId()));
        }
        if (SportPermissions.isChatTabEnabled()) {
            tabNames.add("聊天");
            // The chat fragment is resolved by route path, with the match id passed as both the
            // room id and the live id and the league name as its title.
            tabFragments.add((Fragment) Router.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation());
        }
        if (SportPermissions.isLiveTabEnabled()) {
            tabNames.add("直播");
            // The live fragment gets the same id and title extras as chat, plus an e-sports flag
            // set to 1.
            tabFragments.add((Fragment) Router.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1).navigation());
        }
        if (SportPermissions.isLineupTabEnabled()) {
            tabNames.add("阵容");
            tabFragments.add(MatchTabFragment.newInstance(matchInfo, "DOTA_BATTLE", getBattleId()));
        }
        if (SportPermissions.isPlayerTabEnabled()) {
            tabNames.add("选手");
            tabFragments.add(DotaPlayerFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isOddsTabEnabled()) {
            tabNames.add(StringConstants.ODDS_TAB_TITLE);
            tabFragments.add(MatchRouter.ematchOdsFragment(matchInfo));
        }
        if (SportPermissions.isDataTabEnabled()) {
            tabNames.add("数据");
            tabFragments.add(DotaDataFragment.newInstance(matchInfo));
        }
        if (SportPermissions.isLeagueTabEnabled()) {
            tabNames.add("联赛");
            tabFragments.add(MatchRouter.dotaLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        return SportPermissions.isAnimationEnabled();
    }

    @Override
    public MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    public boolean hasLiveSupport() {
        return SportPermissions.isLiveSupported();
    }

    @Override
    public int getSportsId() {
        // Returns a fixed sport id for the base class instead of one read from the intent.
        return 6;
    }
}
