/*
 * Loads the analysis panels for one match through IndexRepository and publishes each result on its
 * own StatefulLiveData: head-to-head history, league standings, recent form per side,
 * half/full-time figures, per-team match histories and the lineup. Every loader except
 * loadMatchLineup reads teamInfo, so setTeamInfo must run first. Callbacks either set the item or
 * set a status code with a message, falling back to the default_error string when the server
 * message is empty. The host and guest history requests are chained, host first, and share one
 * list that ends up on guestHistoryList.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;
import com.fennevo.mobile.baselib.api.data.MatchLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.baselib.api.entity.AnalysisFbHistory;
import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.LeaguePoint;
import com.fennevo.mobile.baselib.api.entity.LeaguePointGroup;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.RecentHistory;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MatchAnalysisViewModel extends BaseViewModel {

    /**
     * Set by setTeamInfo. The loaders read team ids and names from it, and several callbacks
     * attach it to their results.
     */
    public MatchTeamInfo teamInfo;
    public IndexRepository matchRepository = new IndexRepository();
    public SportsDetailViewModel localCache;
    public StatefulLiveData<AnalysisFbHistory> analysisFbHistory = new StatefulLiveData<>();
    public StatefulLiveData<LeaguePointGroup> leaguePointGroup = new StatefulLiveData<>();
    public StatefulLiveData<MatchLineup> matchLineup = new StatefulLiveData<>();
    public StatefulLiveData<List<MatchHalfFullInfoBean>> halfFullInfo = new StatefulLiveData<>();
    public StatefulLiveData<RecentHistory> hostRecentHistory = new StatefulLiveData<>();
    public StatefulLiveData<RecentHistory> guestRecentHistory = new StatefulLiveData<>();

    public StatefulLiveData<AnalysisHistory> hostAnalysisHistory = new StatefulLiveData<>();
    public StatefulLiveData<AnalysisHistory> guestAnalysisHistory = new StatefulLiveData<>();

    /**
     * Holds the host entry first, when present, and then the guest entry, both built by the
     * chained history loads.
     */
    public StatefulLiveData<List<AnalysisHistory>> guestHistoryList = new StatefulLiveData<>();
    /**
     * Holds zero to two entries: the host standing, then the guest standing.
     */
    public StatefulLiveData<List<LeaguePoint>> leaguePoints = new StatefulLiveData<>();

    public MatchAnalysisViewModel(@NonNull Application application) {
        super(application);

        localCache = new SportsDetailViewModel(application);
    }
    /**
     * Sends matchId, fixed as "true" or "false", size and leagueId. When existLeagueId is false,
     * the leagueId key is still sent but holds an empty string.
     */
    public void loadFbHistory(boolean existLeagueId, boolean fixed, String size){
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("matchId",teamInfo.getMatchId());
        queryMap.put("fixed", String.valueOf(fixed));
        queryMap.put("size", size);
        queryMap.put("leagueId", existLeagueId ? teamInfo.getLeagueId() : "");

        matchRepository.getHostAndGuestFbHistory(queryMap, new ResultCallback5<AnalysisFbHistory>(this) {
            @Override
            public void onSuccess(AnalysisFbHistory analysisFbHistory) {
                // A result without a matches list counts as an error and gets status code 0 with
                // the default message instead of an item.
                if (null != analysisFbHistory && null != analysisFbHistory.getMatches()) {
                    analysisFbHistory.setTeamInfo(teamInfo);
                    // Qualified because the callback parameter has the same name as the field.
                    MatchAnalysisViewModel.this.analysisFbHistory.setItem(analysisFbHistory);
                } else {
                    MatchAnalysisViewModel.this.analysisFbHistory.setStatus(0, ResourceUtils.getString( StringRes5.default_error));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                MatchAnalysisViewModel.this.analysisFbHistory.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
            }
        });
    }

    /**
     * Only matchId is sent. existLeagueId does not change the request; it picks which parts of the
     * response are searched: the host and guest lists when true, the combined all list when false.
     */
    public void loadLeaguePoints(boolean existLeagueId){
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("matchId",teamInfo.getMatchId());
        matchRepository.getMatchLeagueRank(queryMap, new ResultCallback5<LeaguePointGroup>(this) {
            @Override
            public void onSuccess(LeaguePointGroup group) {
                if(group != null){
                    List<LeaguePoint> points = new ArrayList<>();
                    LeaguePoint hostPoint = null;
                    LeaguePoint guestPoint = null;
                    if(existLeagueId){
                         List<LeaguePoint> hosts = group.getHost();
                         List<LeaguePoint> guests = group.getGuest();
                         if(hosts != null){
                             for (LeaguePoint item :hosts){
                                 // The first entry whose teamId equals the host id wins, and that
                                 // entry gets the host team name set on it. A null host id here
                                 // would throw.
                                 if(item != null && teamInfo.getHostTeamId().equals(item.getTeamId())){
                                     hostPoint = item;
                                     hostPoint.setCurrTeamName(teamInfo.getHostTeamName());
                                     break;
                                 }
                             }
                         }

                        if(guests != null){
                            for (LeaguePoint item :guests){
                                if(item != null && teamInfo.getGuestTeamId().equals(item.getTeamId())){
                                    guestPoint = item;
                                    guestPoint.setCurrTeamName(teamInfo.getGuestTeamName());
                                    break;
                                }
                            }
                        }
                    }else{
                         List<LeaguePoint> all = group.getAll();
                         if(all != null && !all.isEmpty()){
                             String hostId = teamInfo.getHostTeamId();
                             String guestId = teamInfo.getGuestTeamId();

                             // This is one pass with no break, so if an id appears twice, the
                             // later entry wins. Because of the else-if, an entry matching both
                             // ids is taken only as host. Example: all = [X(id "5"), Y(id "9")]
                             // with host "9" and guest "5" gives hostPoint Y and guestPoint X,
                             // published as [Y, X].
                             for (LeaguePoint item :all){
                                 if(item != null){
                                     if(hostId.equals(item.getTeamId())){
                                         hostPoint = item;
                                         hostPoint.setCurrTeamName(teamInfo.getHostTeamName());
                                     }else if(guestId.equals(item.getTeamId())){
                                         guestPoint = item;
                                         guestPoint.setCurrTeamName(teamInfo.getGuestTeamName());
                                     }
                                 }
                             }
                         }
                    }

                    if(hostPoint != null){
                        points.add(hostPoint);
                    }

                    if(guestPoint != null){
                        points.add(guestPoint);
                    }
                    // The list is published as an item even when neither team was found and it is
                    // empty.
                    leaguePoints.setItem(points);
                }else{
                    // A null group goes through onFailed with Integer.MIN_VALUE, so both
                    // leaguePoints and leaguePointGroup get the error status.
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString( StringRes5.default_error));
                }
                // The raw group is published after leaguePoints, with the matched entries already
                // carrying currTeamName.
                leaguePointGroup.setItem(group);
            }

            @Override
            public void onFailed(int code, String message) {
                // Both LiveData receive the same code and message.
                leaguePoints.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
                leaguePointGroup.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
            }
        });
    }

    /**
     * The four host loaders differ only in side ("all" or "host") and leagueId (the match's league
     * or an empty string). For example, loadHostRecentHomeAcrossLeagues("10") sends side=host,
     * leagueId="" and size=10.
     */
    public void loadHostRecentAll(String size){
         fetchHostRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(),teamInfo.getHostTeamId(), "all", size);
    }

    public void loadHostRecentHome(String size){
        fetchHostRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(),teamInfo.getHostTeamId(), "host", size);
    }

    public void loadHostRecentAcrossLeagues(String size){
        fetchHostRecent(teamInfo.getMatchId(), "",teamInfo.getHostTeamId(), "all", size);
    }

    public void loadHostRecentHomeAcrossLeagues(String size){
        fetchHostRecent(teamInfo.getMatchId(), "",teamInfo.getHostTeamId(), "host", size);
    }

    /**
     * Routes the shared request into hostRecentHistory and stamps teamInfo on a non-null result. A
     * null result becomes status Integer.MIN_VALUE with the default message.
     */
    public final void fetchHostRecent(String matchId, String leagueId, String teamId, String side, String size) {
        requestRecentHistory(matchId, leagueId,teamId,side,size,new ResultCallback5<RecentHistory>(this){
            public void onSuccess(RecentHistory recentHistory) {
                if(recentHistory != null) {
                    recentHistory.setTeamInfo(teamInfo);
                    hostRecentHistory.setItem(recentHistory);
                } else {
                    hostRecentHistory.setStatus(Integer.MIN_VALUE, ResourceUtils.getString( StringRes5.default_error));
                }
            }

            public void onFailed(int code, String message) {
                hostRecentHistory.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
            }
        });
    }

    /**
     * Guest counterparts of the host loaders: they use the guest team id and side "guest" in place
     * of "host".
     */
    public void loadGuestRecentAll(String size){
        fetchGuestRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(),teamInfo.getGuestTeamId(), "all", size);
    }

    public void loadGuestRecentAway(String size){
        fetchGuestRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(),teamInfo.getGuestTeamId(), "guest", size);
    }
    public void loadGuestRecentAcrossLeagues(String size){
        fetchGuestRecent(teamInfo.getMatchId(), "",teamInfo.getGuestTeamId(), "all", size);
    }

    public void loadGuestRecentAwayAcrossLeagues(String size){
        fetchGuestRecent(teamInfo.getMatchId(), "",teamInfo.getGuestTeamId(), "guest", size);
    }

    /**
     * Follows the same flow as fetchHostRecent but writes guestRecentHistory.
     */
    public final void fetchGuestRecent(String matchId, String leagueId,String teamId, final String side, String size) {
        requestRecentHistory(matchId, leagueId, teamId, side, size, new ResultCallback5<RecentHistory>(this) {
            @Override
            public void onSuccess(RecentHistory recentHistory) {
                if (recentHistory != null) {
                    recentHistory.setTeamInfo(teamInfo);
                    guestRecentHistory.setItem(recentHistory);
                } else {
                    guestRecentHistory.setStatus(Integer.MIN_VALUE, ResourceUtils.getString( StringRes5.default_error));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                guestRecentHistory.setStatus(code, TextUtils.isEmpty(error) ? ResourceUtils.getString( StringRes5.default_error) : error);
            }
        });
    }

    /**
     * Builds the five-key query shared by both sides; only the callback decides which LiveData
     * receives the answer.
     */
    public final void requestRecentHistory(String matchId, String leagueId,String teamId, String side, String size, ResultCallback5<RecentHistory> ActualCallback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("matchId", matchId);
        queryMap.put("teamId", teamId);
        queryMap.put("side", side);
        queryMap.put("leagueId", leagueId);
        queryMap.put("size", size);
        matchRepository.getRecentRecords(queryMap, ActualCallback);
    }

    /**
     * Uses the same query as loadFbHistory, except that the size key is named matchSize.
     */
    public void loadHalfFullInfo(boolean existLeagueId, boolean fixed, String matchSize){
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("matchId",teamInfo.getMatchId());
        queryMap.put("fixed", String.valueOf(fixed));
        queryMap.put("matchSize", matchSize);
        queryMap.put("leagueId", existLeagueId ? teamInfo.getLeagueId() : "");
        matchRepository.getSoccerHalfFullInfo(queryMap, new ResultCallback5<List<MatchHalfFullInfoBean>>(this) {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> matchHalfFullInfoBeans) {
                if(null!=matchHalfFullInfoBeans){
                    if(matchHalfFullInfoBeans.size()==6) {
                        // Reorder the six entries and insert a separator entry of type "3" in the middle
                        List<MatchHalfFullInfoBean> newBeans = new ArrayList<>();
                        // Index trace: input [e0,e1,e2,e3,e4,e5] becomes [e1,e2,e0,sep,e3,e5,e4],
                        // seven entries. A null list, or any size other than six, publishes
                        // nothing.
                        newBeans.add(matchHalfFullInfoBeans.get(1));
                        newBeans.add(matchHalfFullInfoBeans.get(2));
                        newBeans.add(matchHalfFullInfoBeans.get(0));
                        MatchHalfFullInfoBean bean = new MatchHalfFullInfoBean();
                        bean.setHostGuestType("3");
                        newBeans.add(bean);
                        newBeans.add(matchHalfFullInfoBeans.get(3));
                        newBeans.add(matchHalfFullInfoBeans.get(5));
                        newBeans.add(matchHalfFullInfoBeans.get(4));
                        halfFullInfo.setItem(newBeans);
                    }

                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The server code and message are dropped; the status is always 0 with the default
                // message.
                halfFullInfo.setStatus(0, ResourceUtils.getString( StringRes5.default_error));
            }
        });
    }

    /**
     * histories collects the host result and is handed to the guest load, which appends its own
     * result and publishes the list. The guest request starts only from onSuccess, so when the
     * host request fails, this call leaves the guest LiveData untouched.
     */
    public void loadHostAnalysisHistory(){
        final List<AnalysisHistory> histories = new ArrayList<>();
        fetchAnalysisHistory(teamInfo.getMatchId(), teamInfo.getHostTeamId(), new ResultCallback5<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory histories1) {
                // A result counts only if it has a non-empty matches list.
                if(histories1 != null && histories1.getMatches() != null && histories1.getMatches().size() > 0){
                    histories1.setTeamInfo(teamInfo);
                    // teamInfo is attached first because the name, logo and id are then read back
                    // from it.
                    histories1.setCurrTeamName(histories1.getTeamInfo().getHostTeamName());
                    histories1.setCurrTeamLogo(histories1.getTeamInfo().getHostTeamLogo());
                    histories1.setCurrTeamId(histories1.getTeamInfo().getHostTeamId());
                    hostAnalysisHistory.setItem(histories1);
                    histories.add(histories1);
                    loadGuestAnalysisHistory(histories);
                }else{
                    // The guest load still runs, with an empty list; after that, the host side is
                    // marked failed with code -1.
                    loadGuestAnalysisHistory(histories);
                    onFailed(-1,ResourceUtils.getString( StringRes5.default_error));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hostAnalysisHistory.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
            }
        });

    }

    /**
     * Appends the guest result to the shared list, so guestHistoryList holds [host, guest] after a
     * good host load and only [guest] otherwise.
     */
    public final void loadGuestAnalysisHistory(final List<AnalysisHistory> histories){
        fetchAnalysisHistory(teamInfo.getMatchId(), teamInfo.getGuestTeamId(), new ResultCallback5<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory histories1) {
                if(histories1 != null && histories1.getMatches() != null && histories1.getMatches().size() > 0){
                    histories1.setTeamInfo(teamInfo);
                    histories1.setCurrTeamName(histories1.getTeamInfo().getGuestTeamName());
                    histories1.setCurrTeamLogo(histories1.getTeamInfo().getGuestTeamLogo());
                    histories1.setCurrTeamId(histories1.getTeamInfo().getGuestTeamId());
                    histories.add(histories1);
                    guestHistoryList.setItem(histories);
                    guestAnalysisHistory.setItem(histories1);
                }else{
                    // onFailed then reports code -1 on both guest LiveData.
                    guestHistoryList.setStatus(Integer.MIN_VALUE, ResourceUtils.getString( StringRes5.default_error));
                    onFailed(-1,ResourceUtils.getString( StringRes5.default_error));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                guestHistoryList.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
                guestAnalysisHistory.setStatus(code, TextUtils.isEmpty(message) ? ResourceUtils.getString( StringRes5.default_error) : message);
            }
        });
    }

    /**
     * Sends only matchId and teamId; the caller's callback chooses host or guest handling.
     */
    public final void fetchAnalysisHistory(String matchId, String teamId, ResultCallback5<AnalysisHistory> callback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("matchId", matchId);
        queryMap.put("teamId", teamId);

        matchRepository.getUpcomingMatches(queryMap, callback);
    }

    /**
     * Takes the match id directly and never reads teamInfo, so it can run before setTeamInfo.
     */
    public void loadMatchLineup(int matchId) {
        matchRepository.getSoccerLineup(matchId, new ResultCallback5<MatchLineup>(this) {

            @Override
            public void onSuccess(MatchLineup matchLineup) {
                if(null != matchLineup) {
                    // Keep only the entries that carry a reason
                    if(null != matchLineup.getHostTeamMatchLineupList()) {
                        Iterator<MatchLineupItemBean> iterator = matchLineup.getHostTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            // Entries are removed through the iterator, because calling remove on
                            // the list during a for-each would throw
                            // ConcurrentModificationException. Example: [A(reason "x"), B(reason
                            // "")] keeps only A.
                            if (TextUtils.isEmpty(iterator.next().getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    if(null != matchLineup.getGuestTeamMatchLineupList()) {
                        Iterator<MatchLineupItemBean> iterator = matchLineup.getGuestTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    // The filtered object itself is published. A null response publishes nothing.
                    MatchAnalysisViewModel.this.matchLineup.setItem(matchLineup);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // No parameter hides the field here, so the bare name reaches the LiveData. The
                // server's code and message are replaced by 0 and the default message.
                matchLineup.setStatus(0, ResourceUtils.getString( StringRes5.default_error));
            }
        });
    }

    /**
     * Must be called before any loader other than loadMatchLineup. The reference is stored, not
     * copied.
     */
    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }
}
