package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;
import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.LeaguePoint;
import com.fennevo.mobile.baselib.api.entity.LeaguePointGroup;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The basketball analysis of one match, each section loaded on its own: league points, the two
 * teams' meetings, each team's recent record, each team's coming matches and half/full-time
 * stats. A "clear" load asks for the same record without the league filter.
 */
public class AnalysisViewModel extends BaseViewModel {
    public IndexRepository matchRepository = new IndexRepository();
    public MatchTeamInfo teamInfo = new MatchTeamInfo();
    public ResultLiveData<List<LeaguePoint>> leaguePointsData = new ResultLiveData<>();
    public ResultLiveData<AnalysisHistory> hostRecentData = new ResultLiveData<>();
    public ResultLiveData<AnalysisHistory> hostHistoryData = new ResultLiveData<>();
    public ResultLiveData<AnalysisHistory> guestHistoryData = new ResultLiveData<>();
    public ResultLiveData<AnalysisHistory> hostMatchesData = new ResultLiveData<>();
    public ResultLiveData<AnalysisHistory> guestMatchesData = new ResultLiveData<>();
    public ResultLiveData<List<MatchHalfFullInfoBean>> halfFullData = new ResultLiveData<>();

    public AnalysisViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMatchTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * With existLeagueId the points come from the separate host and guest tables, otherwise
     * from the combined one. The list holds the host's row, then the guest's, when found.
     */
    public void loadLeaguePoints(boolean existLeagueId) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", teamInfo.getMatchId());
        addDisposable(matchRepository.getBasketballLeagueRank(params, new ResultCallback5<LeaguePointGroup>(this) {
            @Override
            public void onSuccess(LeaguePointGroup group) {
                List<LeaguePoint> points = new ArrayList<>();
                if (group != null) {
                    addTeamPoint(points, existLeagueId ? group.getHost() : group.getAll(), teamInfo.getHostTeamId(), teamInfo.getHostTeamName());
                    addTeamPoint(points, existLeagueId ? group.getGuest() : group.getAll(), teamInfo.getGuestTeamId(), teamInfo.getGuestTeamName());
                }
                leaguePointsData.setData(points);
            }

            @Override
            public void onFailed(int code, String message) {
                leaguePointsData.setError(code, message);
            }
        }));
    }

    public final void addTeamPoint(List<LeaguePoint> points, List<LeaguePoint> table, String teamId, String teamName) {
        if (table == null) {
            return;
        }
        for (LeaguePoint item : table) {
            if (item != null && teamId != null && teamId.equals(item.getTeamId())) {
                item.setCurrTeamName(teamName);
                points.add(item);
                return;
            }
        }
    }

    /**
     * The meetings of the two teams.
     */
    public void loadHostRecent(boolean existLeagueId, boolean fixed, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", teamInfo.getMatchId());
        params.put("fixed", String.valueOf(fixed));
        params.put("size", size);
        params.put("leagueId", existLeagueId ? teamInfo.getLeagueId() : "");
        addDisposable(matchRepository.getHostAndGuestHistory(params, deliverTo(hostRecentData)));
    }

    public void loadHostHistory(String size) {
        loadRecentRecords(hostHistoryData, teamInfo.getHostTeamId(), teamInfo.getLeagueId(), size);
    }

    public void clearHostHistory(String size) {
        loadRecentRecords(hostHistoryData, teamInfo.getHostTeamId(), "", size);
    }

    public void loadGuestHistory(String size) {
        loadRecentRecords(guestHistoryData, teamInfo.getGuestTeamId(), teamInfo.getLeagueId(), size);
    }

    public void clearGuestHistory(String size) {
        loadRecentRecords(guestHistoryData, teamInfo.getGuestTeamId(), "", size);
    }

    public final void loadRecentRecords(ResultLiveData<AnalysisHistory> target, String teamId, String leagueId, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", teamInfo.getMatchId());
        params.put("teamId", teamId);
        params.put("leagueId", leagueId);
        params.put("size", size);
        addDisposable(matchRepository.getBasketballRecentRecords(params, deliverTo(target)));
    }

    public void loadHostMatches() {
        loadComingMatches(hostMatchesData, teamInfo.getHostTeamId());
    }

    public void loadGuestMatches() {
        loadComingMatches(guestMatchesData, teamInfo.getGuestTeamId());
    }

    public final void loadComingMatches(ResultLiveData<AnalysisHistory> target, String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", teamInfo.getMatchId());
        params.put("teamId", teamId);
        addDisposable(matchRepository.getUpcomingMatches(params, deliverTo(target)));
    }

    /**
     * The same filters as the meetings: the match's league only, and fixed home and away.
     */
    public void loadHalfFull(boolean existLeagueId, boolean fixed, String matchSize) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", teamInfo.getMatchId());
        params.put("fixed", String.valueOf(fixed));
        params.put("matchSize", matchSize);
        params.put("leagueId", existLeagueId ? teamInfo.getLeagueId() : "");
        addDisposable(matchRepository.getBasketballHalfFullInfo(params, deliverTo(halfFullData)));
    }
}
