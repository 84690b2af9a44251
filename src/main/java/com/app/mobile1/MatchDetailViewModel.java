/*
 * Loads statistics for one match and publishes each kind through its own StatefulLiveData.
 * setMatchInfo must run before any load method, because every loader reads the match, league and
 * team ids from matchInfo. Each loader builds a parameter map from term, the fixed flag and a
 * league filter (an empty leagueId when not restricted to the same league), then calls
 * IndexRepository. Its callback either posts the item or posts a status code with a message that
 * falls back to the load_failed string. Bdan and trend replies arrive as raw JSON keyed by team id
 * and are split into host and guest parts before posting.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.entity.BaseGoalInfo;
import com.fennevo.mobile.baselib.api.entity.Bdan;
import com.fennevo.mobile.baselib.api.entity.Distribution;
import com.fennevo.mobile.baselib.api.entity.GoalInfo;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatchDetailViewModel extends BaseViewModel {

    /**
     * Match under view, set through setMatchInfo and read by every loader.
     */
    public MatchTeamInfo matchInfo;
    public IndexRepository repository = new IndexRepository();
    /* 进球时间分布 LiveData */
    public StatefulLiveData<List<Distribution>> distributionLiveData = new StatefulLiveData<>();
    /* 进球 LiveData */
    public StatefulLiveData<BaseGoalInfo> goalInfoLiveData = new StatefulLiveData<>();
    /* 进球列表 LiveData */
    public StatefulLiveData<ArrayList<GoalInfo>> goalListLiveData = new StatefulLiveData<>();
    /* 走势 LiveData */
    public StatefulLiveData<List<Trend>> trendLiveData = new StatefulLiveData<>();
    /* 波胆 LiveData */
    public StatefulLiveData<List<List<Bdan>>> bdanLiveData = new StatefulLiveData<>();
    /* 热门比分 LiveData */
    public StatefulLiveData<List<HotScoreBottomData>> hotScoreLiveData = new StatefulLiveData<>();

    public MatchDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMatchInfo(MatchTeamInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * 加载进球统计
     *
     * @param term  场数
     * @param fixed 同平顺
     * @param isSameLeague 同联赛
     */
    public void loadGoalStats(String term, boolean fixed, boolean isSameLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchInfo.getMatchId());
        // The term count goes under "limit" here and in the bdan and hot-score requests, but under
        // "size" for trends and "matchSize" for distribution.
        params.put("limit", term);
        params.put("fixed", String.valueOf(fixed));
        params.put("leagueId", isSameLeague ? matchInfo.getLeagueId() : "");
        repository.getGoalStatRate(params, new ResultCallback5<BaseGoalInfo>(this) {

            @Override
            public void onSuccess(BaseGoalInfo data) {
                // An empty goal-rate list is treated as failure and routed through onFailed with
                // Integer.MIN_VALUE, so observers get a status rather than an empty item.
                if (data != null && !data.getGoalStatRateVOS().isEmpty()) {
                    goalInfoLiveData.setItem(data);
                } else {
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringResIds.load_failed));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                goalInfoLiveData.setStatus(code, TextUtils.isEmpty(error) ? ResourceUtils.getString(StringResIds.load_failed):error);
            }
        });
    }

    public final void loadHotScores(String term, boolean fixed, boolean isSameLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchInfo.getMatchId());
        params.put("limit", term);
        if (isSameLeague)
            params.put("leagueId", matchInfo.getLeagueId());
        else
            params.put("leagueId", "");
        params.put("fixed", fixed + "");

        repository.getMatchBestStat(params, new ResultCallback5<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                // A null or empty reply is posted as failure with code -1.
                if (data != null && !data.isEmpty()) {
                    hotScoreLiveData.setItem(data);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringResIds.load_failed));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                hotScoreLiveData.setStatus(code, TextUtils.isEmpty(error) ? ResourceUtils.getString(StringResIds.load_failed):error);
            }
        });
    }

    public final void loadBdanData(String term, boolean fixed, boolean isSameLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchInfo.getMatchId());
        params.put("limit", term);
        if (isSameLeague)
            params.put("leagueId", matchInfo.getLeagueId());
        else
            params.put("leagueId", "");
        params.put("fixed", fixed + "");
        // The parser turns the raw reply into two lists, host first and then guest, each padded to
        // three rows by buildBdanList. A missing team key gives an empty string, which Gson reads
        // as null, so that side becomes three placeholder rows. Both fromJson calls run before
        // anything is added, so a JsonParseException leaves the outer list empty.
        repository.getCorrectScoreStat(params, new ThrowingFunction<String, List<List<Bdan>>>() {
            @Override
            public List<List<Bdan>> apply(String rawJson) throws Exception {
                List<List<Bdan>> list = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rawJson);
                    String homeScoreJson = obj.optString(matchInfo.getHostTeamId());
                    String awayScoreJson = obj.optString(matchInfo.getGuestTeamId());
                    Gson gson = new Gson();
                    List<Bdan> homeList = gson.fromJson(homeScoreJson, new TypeToken<List<Bdan>>() {
                    }.getType());
                    List<Bdan> awayList = gson.fromJson(awayScoreJson, new TypeToken<List<Bdan>>() {
                    }.getType());
                    list.add(buildBdanList(homeList));
                    list.add(buildBdanList(awayList));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                return  list;
            }
        }, new ResultCallback5<List<List<Bdan>>>(this) {
            @Override
            public void onSuccess(List<List<Bdan>> data) {
                bdanLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String error) {
                // Failure still hands observers two placeholder lists of three "-/-" rows as the
                // extra, so the extra has the same two-by-three shape as a successful result.
                List<List<Bdan>> list = new ArrayList<>();
                list.add(buildBdanList(null));
                list.add(buildBdanList(null));
                bdanLiveData.setStatusWithExtra(code, TextUtils.isEmpty(error) ? ResourceUtils.getString(StringResIds.load_failed):error, list);
            }
        });
    }

    /**
     * 加载波胆及热门比分数据
     *
     * @param term  场数
     * @param fixed 同平顺
     * @param isSameLeague 同联赛
     */
    public void loadAllData(String term, boolean fixed, boolean isSameLeague) {
        // The two requests are independent, and their results arrive on separate LiveData in
        // whatever order the repository completes them.
        loadBdanData(term, fixed, isSameLeague);
        loadHotScores(term, fixed, isSameLeague);
    }

    /**
     * 加载两队走势
     *
     * @param term   场数
     * @param fixed 同平顺
     * @param isSameLeague   同联赛
     */
    public void loadTrends(String term, boolean fixed, boolean isSameLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchInfo.getMatchId());
        params.put("size", term);
        if (isSameLeague)
            params.put("leagueId", matchInfo.getLeagueId());
        else
            params.put("leagueId", "");
        params.put("fixed", fixed + "");
        repository.getMatchOddsTrend(params, new ThrowingFunction<String, List<Trend>>() {
            @Override
            public List<Trend> apply(String rawJson) {
                // Yields [host, guest] when at least one side parses, putting an empty Trend in
                // place of the missing side. If neither side parses, or any exception occurs, the
                // list stays empty and that empty list is still posted as a success.
                List<Trend> list = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rawJson);
                    String homeTrendJson = obj.optString(matchInfo.getHostTeamId());
                    String awayTrendJson = obj.optString(matchInfo.getGuestTeamId());
                    Gson gson = new Gson();
                    Trend homeTrend = gson.fromJson(homeTrendJson, Trend.class);
                    Trend awayTrend = gson.fromJson(awayTrendJson, Trend.class);
                    if (null != homeTrend || null != awayTrend) {
                        list.add(homeTrend == null ? new Trend() : homeTrend);
                        list.add(awayTrend == null ? new Trend() : awayTrend);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return list;
            }
        }, new ResultCallback5<List<Trend>>(this) {
            @Override
            public void onSuccess(List<Trend> data) {
                trendLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String error) {
                trendLiveData.setStatus(code, TextUtils.isEmpty(error) ? ResourceUtils.getString(StringResIds.load_failed):error);
            }
        });
    }

    /**
     * Always returns three rows, and a null list gives three placeholders with total 0. Present
     * rows are updated in place: their times add to a shared total, and the "h-g" score is split
     * into host and guest numbers. A row whose parsing throws is reset to 0 and "-/-", but times
     * already added stay in the total. Example: rows ("2-1", times 5) and ("1-0", times 3) give a
     * total of 8, the third row is a placeholder, and all three carry 8.
     */
    public final ArrayList<Bdan> buildBdanList(List<Bdan> list) {
        ArrayList<Bdan> result = new ArrayList<>();
        int total = 0;
        for (int i = 0; 3 > i; i++) {
            Bdan obj;
            if (null != list && i < list.size() && list.get(i) != null) {
                obj = list.get(i);
                try {
                    total += NumberUtils.parseInt(list.get(i).getTimes());
                    obj.setHostScore(NumberUtils.parseInt(obj.getScores().split("-")[0]));
                    obj.setGuestScore(NumberUtils.parseInt(obj.getScores().split("-")[1]));
                } catch (Exception e) {
                    obj.setSession(0);
                    obj.setHostScore(0);
                    obj.setGuestScore(0);
                    obj.setScores("-/-");
                    e.printStackTrace();
                }
            } else {
                obj = new Bdan();
                obj.setSession(0);
                obj.setHostScore(0);
                obj.setGuestScore(0);
                obj.setScores("-/-");
            }
            result.add(obj);
        }

        // The total is set only after the loop, so every row, placeholders included, carries the
        // full sum.
        for (Bdan obj : result) {
            obj.setTotal(total);
        }
        return result;
    }

    /**
     * 加载进球时间分布
     *
     * @param term  场数
     * @param isSameLeague 同联赛
     * @param fixed 同平顺
     */
    public void loadDistribution(String term, boolean isSameLeague, boolean fixed) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchInfo.getMatchId());
        params.put("matchSize", term);
        params.put("fixed", String.valueOf(fixed));
        params.put("leagueId", isSameLeague ? matchInfo.getLeagueId() : "");
        repository.getGoalStat(params, new ResultCallback5<List<Distribution>>(this) {
            @Override
            public void onSuccess(List<Distribution> data) {
                // A null or empty reply posts nothing, leaving the LiveData as it was.
                if (data != null && !data.isEmpty()) {
                    String hostTeamId = matchInfo.getHostTeamId();
                    String guestTeamId = matchInfo.getGuestTeamId();

                    Distribution homeDis = null;
                    Distribution awayDis = null;

                    for (Distribution datum : data) {
                        if (datum == null) continue;

                        String teamId = datum.getTeamId();

                        int h15 = 0, h30 = 0, h45 = 0, h60 = 0, h75 = 0, h90 = 0;
                        int a15 = 0, a30 = 0, a45 = 0, a60 = 0, a75 = 0, a90 = 0;

                        // Example with fixed set: a guest-team row with guestRange15 "2" and
                        // hostRange15 "1" gives h15 = 2 and a15 = 1. After the write-back below,
                        // hostRange15 holds "2" and guestRange15 holds "1".
                        if (fixed) {
                            // 固定时客队数据主客对调，未知球队全部为 0
                            if (guestTeamId.equals(teamId)) {
                                h15 = NumberUtils.parseInt(datum.getGuestRange15());
                                h30 = NumberUtils.parseInt(datum.getGuestRange30());
                                h45 = NumberUtils.parseInt(datum.getGuestRange45());
                                h60 = NumberUtils.parseInt(datum.getGuestRange60());
                                h75 = NumberUtils.parseInt(datum.getGuestRange75());
                                h90 = NumberUtils.parseInt(datum.getGuestRange90());

                                a15 = NumberUtils.parseInt(datum.getHostRange15());
                                a30 = NumberUtils.parseInt(datum.getHostRange30());
                                a45 = NumberUtils.parseInt(datum.getHostRange45());
                                a60 = NumberUtils.parseInt(datum.getHostRange60());
                                a75 = NumberUtils.parseInt(datum.getHostRange75());
                                a90 = NumberUtils.parseInt(datum.getHostRange90());
                            } else if (hostTeamId.equals(teamId)) {
                                h15 = NumberUtils.parseInt(datum.getHostRange15());
                                h30 = NumberUtils.parseInt(datum.getHostRange30());
                                h45 = NumberUtils.parseInt(datum.getHostRange45());
                                h60 = NumberUtils.parseInt(datum.getHostRange60());
                                h75 = NumberUtils.parseInt(datum.getHostRange75());
                                h90 = NumberUtils.parseInt(datum.getHostRange90());

                                a15 = NumberUtils.parseInt(datum.getGuestRange15());
                                a30 = NumberUtils.parseInt(datum.getGuestRange30());
                                a45 = NumberUtils.parseInt(datum.getGuestRange45());
                                a60 = NumberUtils.parseInt(datum.getGuestRange60());
                                a75 = NumberUtils.parseInt(datum.getGuestRange75());
                                a90 = NumberUtils.parseInt(datum.getGuestRange90());
                            }
                        } else {
                            // 不固定时按原始主客数据
                            h15 = NumberUtils.parseInt(datum.getHostRange15());
                            h30 = NumberUtils.parseInt(datum.getHostRange30());
                            h45 = NumberUtils.parseInt(datum.getHostRange45());
                            h60 = NumberUtils.parseInt(datum.getHostRange60());
                            h75 = NumberUtils.parseInt(datum.getHostRange75());
                            h90 = NumberUtils.parseInt(datum.getHostRange90());

                            a15 = NumberUtils.parseInt(datum.getGuestRange15());
                            a30 = NumberUtils.parseInt(datum.getGuestRange30());
                            a45 = NumberUtils.parseInt(datum.getGuestRange45());
                            a60 = NumberUtils.parseInt(datum.getGuestRange60());
                            a75 = NumberUtils.parseInt(datum.getGuestRange75());
                            a90 = NumberUtils.parseInt(datum.getGuestRange90());
                        }

                        // 统一赋值
                        datum.setHostRange15(String.valueOf(h15));
                        datum.setHostRange30(String.valueOf(h30));
                        datum.setHostRange45(String.valueOf(h45));
                        datum.setHostRange60(String.valueOf(h60));
                        datum.setHostRange75(String.valueOf(h75));
                        datum.setHostRange90(String.valueOf(h90));

                        datum.setGuestRange15(String.valueOf(a15));
                        datum.setGuestRange30(String.valueOf(a30));
                        datum.setGuestRange45(String.valueOf(a45));
                        datum.setGuestRange60(String.valueOf(a60));
                        datum.setGuestRange75(String.valueOf(a75));
                        datum.setGuestRange90(String.valueOf(a90));

                        // 计算总和
                        datum.setWinTotal(String.valueOf(h15 + h30 + h45 + h60 + h75 + h90));
                        datum.setLostTotal(String.valueOf(a15 + a30 + a45 + a60 + a75 + a90));

                        // 设置队名 & logo
                        if (hostTeamId.equals(teamId)) {
                            datum.setTeamLogo(matchInfo.getHostTeamLogo());
                            datum.setTeamName(matchInfo.getHostTeamName());
                            homeDis = datum;
                        } else {
                            datum.setTeamLogo(matchInfo.getGuestTeamLogo());
                            datum.setTeamName(matchInfo.getGuestTeamName());
                            awayDis = datum;
                        }
                    }

                    // Both sides are required, otherwise failure is posted with Integer.MIN_VALUE.
                    // On success the reply list is reused and reordered to exactly [host, guest].
                    if (awayDis == null || homeDis == null) {
                        onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringResIds.load_failed));
                    } else {
                        data.clear();
                        data.add(homeDis);
                        data.add(awayDis);
                        distributionLiveData.setItem(data);
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                distributionLiveData.setStatus(code, TextUtils.isEmpty(error) ? ResourceUtils.getString(StringResIds.load_failed):error);
            }
        });
    }

}
