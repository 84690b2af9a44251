/*
 * Loads three kinds of team data for one match: recent records, goal distribution and standings.
 * Each load reads IDs from matchTeamInfo, so setMatchTeamInfo must run before any load method.
 * Each one builds a string parameter map, calls the repository, and publishes either the result or
 * an error status into its own StatefulLiveData. A null success is turned into a failure, so
 * observers see one error path.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.entity.GoalDistributeResult;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.TeamIntegralRecord;
import com.fennevo.mobile.baselib.api.entity.TeamRecentRecord;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class MatchTeamDataViewModel extends BaseViewModel {
    /**
     * Shared by all three loads; each call gets its own callback, so loads can run side by side.
     */
    public IndexRepository repository6 = new IndexRepository();
    public StatefulLiveData<GoalDistributeResult> goalDistributeResult = new StatefulLiveData<>();//进球分布数据
    public StatefulLiveData<TeamRecentRecord> teamRecentRecord = new StatefulLiveData<>();//球队近期战绩数据
    public StatefulLiveData<TeamIntegralRecord> teamIntegralRecord = new StatefulLiveData<>();//球队积分数据

    /**
     * The match context that every load method dereferences.
     */
    public MatchTeamInfo matchTeamInfo;
    public MatchTeamDataViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMatchTeamInfo(MatchTeamInfo matchTeamInfo) {
        this.matchTeamInfo = matchTeamInfo;
    }

    /**
     * 加载球队近期战绩数据
     *
     * @param size        数量
     * @param isOnlyHost  仅看双方交战记录
     * @param isOnlyLeauge 仅看本赛事记录
     */
    public void loadTeamRecentRecords(int size, boolean isOnlyHost, boolean isOnlyLeauge) {
        Map<String, String> params = new HashMap<>();
        // The guest team is sent as awayTeamId and the host team as homeTeamId; the
        // goal-distribution request uses different key names.
        params.put("awayTeamId", matchTeamInfo.getGuestTeamId());
        params.put("homeTeamId", matchTeamInfo.getHostTeamId());
        // Sent as the string "true" or "false".
        params.put("fixed", String.valueOf(isOnlyHost));
        // When the records are not limited to this league, leagueId is sent as an empty string
        // rather than left out.
        params.put("leagueId", isOnlyLeauge ? matchTeamInfo.getLeagueId() : "");
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("size", String.valueOf(size));

        repository6.getAllRecentRecords(params, new ResultCallback5<TeamRecentRecord>(this) {
            @Override
            public void onSuccess(TeamRecentRecord result) {
                if (result != null) {
                    teamRecentRecord.setItem(result);
                } else {
                    // A null body is reported through onFailed with Integer.MIN_VALUE as its code
                    // and the localized load-failure text.
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes5.load_data_failed));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The failure becomes the LiveData status, and the code and message are then
                // logged.
                teamRecentRecord.setStatus(errCode, errMsg);
                Logger2.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }
        });
    }

    /**
     * 加载进球分布数据
     *
     * @param isSameGuestHost 是否相同主客场
     */
    public void loadGoalDistributeResult(boolean isSameGuestHost) {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes guestTeamId and hostTeamId instead of the away and home keys used by
        // the other two loads.
        params.put("guestTeamId", matchTeamInfo.getGuestTeamId());
        params.put("hostTeamId", matchTeamInfo.getHostTeamId());
        // Sent as "true" or "false".
        params.put("isSameGuestHost", String.valueOf(isSameGuestHost));
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("leagueId", matchTeamInfo.getLeagueId());
        params.put("seasonId", matchTeamInfo.getSeasonId());

        repository6.getGoalDistribute(params, new ResultCallback5<GoalDistributeResult>(this) {
            @Override
            public void onSuccess(GoalDistributeResult result) {
                if (result != null) {
                    goalDistributeResult.setItem(result);
                } else {
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes5.load_data_failed));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                goalDistributeResult.setStatus(errCode, errMsg);
                Logger2.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }
        });
    }


    /**
     * 加载球队积分数据
     */
    public void loadTeamIntegralRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("awayTeamId", matchTeamInfo.getGuestTeamId());
        params.put("homeTeamId", matchTeamInfo.getHostTeamId());
        params.put("leagueId", matchTeamInfo.getLeagueId());
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("seasonId", matchTeamInfo.getSeasonId());
        // Always asks for both sides' standings; this method takes no parameters to narrow it.
        params.put("side", "all");

        repository6.getTeamIntegralRank(params, new ResultCallback5<TeamIntegralRecord>(this) {
            @Override
            public void onSuccess(TeamIntegralRecord result) {
                if (result != null) {
                    teamIntegralRecord.setItem(result);
                } else {
                    // Same null-to-failure handling as the other loads, with Integer.MIN_VALUE as
                    // the code.
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes5.load_data_failed));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                teamIntegralRecord.setStatus(errCode, errMsg);
                Logger2.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }

        });
    }

}
