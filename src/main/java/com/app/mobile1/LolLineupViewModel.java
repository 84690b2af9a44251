/*
 * Loads the lineup for one match and publishes it through lineups. The request runs on a
 * background executor. Its result is reshaped into exactly five position entries (1 to 5), and
 * each side is cut to its first two players by status and then player id. The result is delivered
 * on the main thread. A failure sets an error status with the API code and message instead of a
 * list.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.lol.LolPlayer;
import com.fennevo.mobile.kqd3.model.lol.LolPlayerRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 阵容
 */
public class LolLineupViewModel extends BaseViewModel {

    /**
     * Observed by the UI, this holds either the shaped list or the error status.
     */
    public ResultLiveData<List<LolPlayerRes>> lineups = new ResultLiveData<>();

    public LolLineupViewModel(@NonNull Application application) {
        super(application);
    }

    private void postLineups(List<LolPlayerRes> res) throws Exception {
        lineups.setItem(res);
    }

    private void postError(ApiError apiError) throws Exception {
        lineups.setStatus(apiError.getErrorCode(), apiError.getErrorMsg());
    }

    /**
     * 获取阵容
     */
    public void loadLineup(String matchId, String homeTeamId, String awayTeamId) {
        // Registering the subscription through addDisposable lets the base view model end it along
        // with the model.
        addDisposable(resolveApi(HttpRequests.create(ApiUrls.resolve(ApiUrls.LOL_LINEUP)))
                .add("awayId", awayTeamId)
                .add("matchId", matchId)
                .add("hostId", homeTeamId)
                .asList(LolPlayerRes.class)
                .map(resList -> {
                    // A null response gives an empty list, not five placeholder entries.
                    if (resList == null) {
                        return new ArrayList<LolPlayerRes>();
                    }
                    List<LolPlayerRes> playersRes = new ArrayList<>();
                    // 补齐 1~5 号位，缺少的位置用空阵容占位
                    for (int i = 1; i <= 5; i++) {
                        boolean hasRole = false;
                        // The first entry with a matching position wins. Later duplicates and
                        // entries outside 1 to 5 are dropped. For example, positions {2, 2, 7}
                        // produce placeholders for 1, 3, 4 and 5 plus the first position-2 entry.
                        for (LolPlayerRes res : resList) {
                            if (res.getPosition() == i) {
                                playersRes.add(res);
                                hasRole = true;
                                break;
                            }
                        }
                        if (!hasRole) {
                            LolPlayerRes playerRes = new LolPlayerRes();
                            playerRes.setPosition(i);
                            playerRes.setHome(new ArrayList<>());
                            playerRes.setAway(new ArrayList<>());
                            playersRes.add(playerRes);
                        }
                    }

                    // Placeholder entries have empty lists, so the sorting below skips them.
                    for (LolPlayerRes item : playersRes) {
                        List<LolPlayer> homePlayers = item.getHome();
                        List<LolPlayer> awayPlayers = item.getAway();
                        // The sort reorders the response's own list in place: ascending status,
                        // then ascending player id.
                        if (homePlayers != null && !homePlayers.isEmpty()) {
                            //先按状态，再按选手ID排序
                            Collections.sort(homePlayers, new Comparator<LolPlayer>() {
                                @Override
                                public int compare(LolPlayer lolPlayer, LolPlayer t1) {
                                    if (lolPlayer.getStatus() < t1.getStatus()) {
                                        return -1;
                                    } else if (lolPlayer.getStatus() > t1.getStatus()) {
                                        return 1;
                                    }
                                    return Long.compare(lolPlayer.getPlayerId(), t1.getPlayerId());
                                }
                            });
                            // Only the first two players after sorting are kept. For example,
                            // (status, id) pairs (1,9), (0,5) and (0,3) sort to (0,3), (0,5),
                            // (1,9), and the first two remain. The subList is copied because it is
                            // only a view of the original list.
                            if (homePlayers.size() > 2) {
                                item.setHome(new ArrayList<>(homePlayers.subList(0, 2)));
                            }
                        }

                        // The away side is shaped the same way: same ordering and the same
                        // two-player limit.
                        if (awayPlayers != null && !awayPlayers.isEmpty()) {
                            Collections.sort(awayPlayers, new Comparator<LolPlayer>() {
                                @Override
                                public int compare(LolPlayer lolPlayer, LolPlayer t1) {
                                    if (lolPlayer.getStatus() < t1.getStatus()) {
                                        return -1;
                                    } else if (lolPlayer.getStatus() > t1.getStatus()) {
                                        return 1;
                                    }
                                    return Long.compare(lolPlayer.getPlayerId(), t1.getPlayerId());
                                }
                            });
                            if (awayPlayers.size() > 2) {
                                item.setAway(new ArrayList<>(awayPlayers.subList(0, 2)));
                            }
                        }
                    }
                    // A non-null response always yields exactly five entries, ordered by position.
                    return playersRes;
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::postLineups, (ApiErrorConsumer) this::postError));
    }


}
