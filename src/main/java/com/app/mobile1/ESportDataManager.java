/*
 * Listens on the LiveEventBus "esportScore" channel for e-sport score pushes sent as JSON strings,
 * and forwards each one that passes a series of filters. handleMatchPush parses the push and
 * checks the saved tab selection and the currently selected league tab. A push that gets through
 * goes to MatchPushAnimManager and is then reposted as an ESportPush on "MATCH_PUSH_SCORE".
 * observeScores and stopObserving register and remove the same matchObserver, so they must be
 * paired on one instance, usually the Holder singleton, to stop delivery.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile.common.im.entity.ESportPush;
import com.fennevo.mobile.common.im.entity.ESportPushEvent;

import java.util.List;

/**
 * 电竞数据管理
 */
public class ESportDataManager {

    /**
     * This is one fixed observer object, so stopObserving can remove exactly what observeScores
     * added. It delegates to the static handler and keeps no per-instance state.
     */
    public final Observer<String> matchObserver = ESportDataManager::handleMatchPush;

    public ESportDataManager() {
    }

    public static final class Holder {
        public static final ESportDataManager INSTANCE = new ESportDataManager();

        public static ESportDataManager getInstance() {
            return INSTANCE;
        }
    }

    public static ESportDataManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * The message is logged before any check. Nothing else happens unless the saved score tab is 1
     * and the main tab is 0. With the defaults, an unset main tab (-1) never passes. After that,
     * each failed check returns silently: empty text, empty match id, no events, no current league
     * tab, or a different sport.
     */
    public static void handleMatchPush(String msg) {
        Log.e("ESportDataManager",
                "matchObserver: " + msg);
        //根据主页与比分页保存的标签选中状态决定是否处理
        if (PreferenceStore.getIntOr("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 1
                && PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED", -1) == 0) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                ESportPush push = GsonUtil2.jsonToObject(msg, ESportPush.class);
                if (TextUtils.isEmpty(push.getMatchId())) {
                    return;
                }
                List<ESportPushEvent> events = push.getEvents();
                if (events == null || events.isEmpty()) {
                    return;
                }
                ScoreLeagueTabBean currentTab = ScoreLeagueStore.INSTANCE
                        .getLiveData().getValue();
                if (currentTab == null) {
                    return;
                }
                // The numeric sport id is compared as text, so sport 2 matches a tab id of "2" but
                // not "02".
                if (!TextUtils.equals(String.valueOf(push.getSportId()),
                        currentTab.getSportId())) {
                    return;
                }
                // The animation manager sees the push before subscribers of "MATCH_PUSH_SCORE"
                // receive it.
                MatchPushAnimManager.getInstance().handlePush(push);
                LiveEventBus.get("MATCH_PUSH_SCORE", ESportPush.class)
                        .post(push);
            } catch (Exception e) {
                // Parse errors and any runtime exception are printed and dropped. A null result
                // from the parser would throw at getMatchId and end up here too.
                e.printStackTrace();
            }
        }
    }

    public void observeScores() {
        // observeForever has no lifecycle owner, so delivery continues until stopObserving is
        // called.
        LiveEventBus.get("esportScore", String.class).observeForever(matchObserver);
    }

    public void stopObserving() {
        LiveEventBus.get("esportScore", String.class).removeObserver(matchObserver);
    }
}
