/*
 * Loads four kinds of head-to-head statistics for the match held in matchInfo through
 * IndexRepository, and publishes each result on its own LiveData. Each load method builds a
 * parameter map with the match id, a count and the fixed flag as "true" or "false". Its callback
 * turns the response into a list, using null or an empty list to signal failure or missing data in
 * ways that differ from loader to loader. setMatchInfo must be called before any load method,
 * because each one reads matchInfo immediately.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.entity.BasketFenChaBean;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.SingleScoreBean;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatchScoreViewModel extends BaseViewModel {
    /**
     * Read when a request is built and again inside the callbacks through matchInfoOf, so
     * replacing it while a request is in flight changes which team ids the response is matched
     * against.
     */
    public MatchTeamInfo matchInfo;

    public IndexRepository repository32 = new IndexRepository();

    public MutableLiveData<List<Trend>> trendLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HotScoreBottomData>> hotScoreLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SingleScoreBean>> singleScoreLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BasketFenChaBean>> basketFenChaLiveData = new MutableLiveData<>();

    public MatchScoreViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMatchInfo(MatchTeamInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * Publishes [host, guest] with each team's logo and name copied from matchInfo. It publishes
     * null when the call fails or returns no rows, and an empty list when either team is missing.
     */
    public void loadSingleScores(String limit, boolean isFix) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", matchInfo.getMatchId());
        param.put("limit", limit);
        param.put("fixed", String.valueOf(isFix));
        repository32.getQuarterStat(param, new ResultCallback5<List<SingleScoreBean>>(this) {
            @Override
            public void onSuccess(List<SingleScoreBean> data) {
                if (data == null || data.isEmpty()) {
                    onFailed(-1, AppContext2.getString(StringRes2.uj));
                    return;
                }
                String hostId = matchInfoOf(MatchScoreViewModel.this).getHostTeamId();
                SingleScoreBean host = null;
                SingleScoreBean guest = null;
                List<SingleScoreBean> répond = new ArrayList<>();
                // Null rows are skipped. Any row whose team id differs from the host id is treated
                // as the guest, and a later row for the same side replaces an earlier one.
                for (SingleScoreBean itemS : data) {
                    if (itemS == null) continue;
                    if (hostId.equals(itemS.getTeamId())) {
                        host = itemS;
                        host.setTeamLogo(matchInfoOf(MatchScoreViewModel.this).getHostTeamLogo());
                        host.setTeamName(matchInfoOf(MatchScoreViewModel.this).getHostTeamName());
                    } else {
                        guest = itemS;
                        guest.setTeamLogo(matchInfoOf(MatchScoreViewModel.this).getGuestTeamLogo());
                        guest.setTeamName(matchInfoOf(MatchScoreViewModel.this).getGuestTeamName());
                    }
                }
                if (guest == null || host == null) {
                    singleScoreLiveData.setValue(new ArrayList<>());
                    return;
                }
                répond.add(host);
                répond.add(guest);
                singleScoreLiveData.setValue(répond);
            }

            @Override
            public void onFailed(int code, String message) {
                singleScoreLiveData.setValue(null);
            }
        });
    }

    public static MatchTeamInfo matchInfoOf(MatchScoreViewModel matchScoreVm) {
        return matchScoreVm.matchInfo;
    }

    /**
     * 走势
     *
     * @param isCheck 是否联赛
     */
    public void loadTrend(String limit, boolean isFix, boolean isCheck) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", matchInfo.getMatchId());
        param.put("size", limit);
        // With isCheck true the match's league id is sent; otherwise leagueId is sent as an empty
        // string.
        if (isCheck) {
            param.put("leagueId", matchInfo.getLeagueId());
        } else {
            param.put("leagueId", "");
        }
        param.put("fixed", "" + isFix);
        repository32.getMatchOddsTrendRaw(param, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                List<Trend> itemL = new ArrayList<>();
                try {
                    // The response is a JSON object keyed by team id. optString yields an empty
                    // string for a missing key, and Gson turns an empty string into null.
                    JSONObject jsonObject = new JSONObject(data);
                    String hostJson = jsonObject.optString(matchInfoOf(MatchScoreViewModel.this).getHostTeamId());
                    String guestJson = jsonObject.optString(matchInfoOf(MatchScoreViewModel.this).getGuestTeamId());
                    Gson gson = new Gson();
                    Trend host = gson.fromJson(hostJson, Trend.class);
                    Trend guest = gson.fromJson(guestJson, Trend.class);
                    if (host == null && guest == null) {
                        trendLiveData.setValue(itemL);
                        return;
                    }
                    // When only one side is present, the other becomes a blank Trend, so the list
                    // is always host then guest. Malformed JSON ends in the catch with an empty
                    // list, while a failed call gives null.
                    if (host == null) host = new Trend();
                    if (guest == null) guest = new Trend();
                    itemL.add(host);
                    itemL.add(guest);
                    trendLiveData.setValue(itemL);
                } catch (Exception e) {
                    e.printStackTrace();
                    trendLiveData.setValue(new ArrayList<>());
                }

            }

            @Override
            public void onFailed(int code, String message) {
                trendLiveData.setValue(null);
            }

        });

    }

    /**
     * 篮球得失分
     */
    public void loadBasketFenCha(boolean isFix, String limit) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", matchInfo.getMatchId());
        param.put("limit", limit);
        param.put("fixed", String.valueOf(isFix));
        repository32.getBasketFenCha(param, new ResultCallback5<List<BasketFenChaBean>>(this) {
            @Override
            public void onSuccess(List<BasketFenChaBean> data) {
                // No rows give an empty list and a failed call gives null, so observers can tell
                // the two cases apart.
                if (data == null || data.isEmpty()) {
                    basketFenChaLiveData.setValue(new ArrayList<>());
                    return;
                }
                basketFenChaLiveData.setValue(data);
            }

            @Override
            public void onFailed(int code, String message) {
                basketFenChaLiveData.setValue(null);
            }
        });

    }

    public void loadHotScores(boolean isFix, String limit) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", matchInfo.getMatchId());
        param.put("limit", limit);
        param.put("leagueId", "");
        param.put("fixed", "" + isFix);
        repository32.getMatchBestStat(param, new ResultCallback5<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                // Empty data is routed through onFailed, so observers get an empty list both for
                // no data and for a failed call, and never null from this loader.
                if (null == data || data.isEmpty()) {
                    onFailed(-1, AppContext2.getString(StringRes2.uj));
                    return;
                }
                hotScoreLiveData.setValue(data);
            }

            @Override
            public void onFailed(int code, String message) {
                hotScoreLiveData.setValue(new ArrayList<>());
            }
        });
    }
}
