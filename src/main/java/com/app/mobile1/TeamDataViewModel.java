/*
 * Loads sections of a team's data bank. Each load method fills a parameter map keyed by teamId,
 * usually with seasonIdArray as well. It picks an endpoint and hands both to an inherited request
 * helper, together with the StatefulLiveData field the page observes for that section and the
 * class to parse. Most endpoints pass through switchSportUrl, which turns a soccer path into its
 * basketball one when sportType is 2. A few use a fixed path whatever the sport. The schedule load
 * alone supplies its own success and error functions instead of a state field.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.baselib.api.data.Coach;
import com.fennevo.mobile.baselib.api.data.LineupPlayer;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamBaseInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamTabSelect;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.PlayerTransfer;
import com.fennevo.mobile.baselib.api.data.PlayerTransferSurvery;
import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.TeamBasketSurveyInfo;
import com.fennevo.mobile.baselib.api.data.TeamData;
import com.fennevo.mobile.baselib.api.data.TeamDataBasketPlayer;
import com.fennevo.mobile.baselib.api.data.TeamDataPlayer;
import com.fennevo.mobile.baselib.api.data.TeamSoccerSurveyInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class TeamDataViewModel extends BaseViewModel {
    public IndexRepository teamRepo = new IndexRepository();
    public StatefulLiveData<List<MatchLibTeamSeason>> seasonsState = new StatefulLiveData<>();
    public StatefulLiveData<MatchLibTeamBaseInfo> baseInfoState = new StatefulLiveData<>();
    public StatefulLiveData<List<MatchPlanBean>> planState = new StatefulLiveData<>();
    public StatefulLiveData<SoccerSurveyDigital> surveyDigitalState = new StatefulLiveData<>();
    public StatefulLiveData<TeamSoccerSurveyInfo> soccerSurveyState = new StatefulLiveData<>();
    public StatefulLiveData<List<MatchLibTeamTabSelect>> tabSelectState = new StatefulLiveData<>();
    public StatefulLiveData<List<ScheduleMatch>> scheduleState = new StatefulLiveData<>();
    public StatefulLiveData<PlayerTransfer> transferState = new StatefulLiveData<>();
    public StatefulLiveData<PlayerTransferSurvery> transferSurveyState = new StatefulLiveData<>();
    public StatefulLiveData<List<Integer>> seasonIdsState = new StatefulLiveData<>();
    public StatefulLiveData<TeamData> teamDataState = new StatefulLiveData<>();
    public StatefulLiveData<TeamBasketSurveyInfo> basketSurveyState = new StatefulLiveData<>();
    public StatefulLiveData<List<TeamDataPlayer>> playerDataState = new StatefulLiveData<>();
    public StatefulLiveData<List<TeamDataBasketPlayer>> basketPlayerState = new StatefulLiveData<>();
    public StatefulLiveData<Coach> coachState = new StatefulLiveData<>();
    public StatefulLiveData<List<LineupPlayer>> lineupState = new StatefulLiveData<>();
    public StatefulLiveData<List<MatchLibTeamSeason>> seasonsListState = new StatefulLiveData<>();
    public StatefulLiveData<List<LineupPlayer>> lineupListState = new StatefulLiveData<>();
    public StatefulLiveData<Integer> intState = new StatefulLiveData<>();

    /**
     * matches must be non-null; the loop reads it without a check. Each match's two rate strings
     * are written back through their setters before the list is published to scheduleState. The
     * Integer return type exists only to fit the Function1 signature, so null is returned.
     */
    private Integer prepareSchedule(List<ScheduleMatch> matches) {
        for (int i = 0; i < matches.size(); i++) {
            matches.get(i).setAsiaRate2ndStr(matches.get(i).getAsiaRate2ndStr());
            matches.get(i).setAsiaRateStr(matches.get(i).getAsiaRateStr());
        }
        this.scheduleState.setItem(matches);
        return null;
    }

    /**
     * Puts the error's code and message on scheduleState so observers see a failed state instead
     * of a list.
     */
    private Integer onScheduleError(ApiError2 errorInfo) {
        this.scheduleState.setStatus(errorInfo.getCode(), errorInfo.getMessage());
        return null;
    }

    public TeamDataViewModel(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);
    }

    /**
     * Sends teamId and sportType to the follow endpoint through requestString. No state field is
     * passed, so what happens with the reply is up to that helper.
     */
    public void loadTeamSportInfo(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        requestString(params, switchSportUrl(IndexRepository.TeamFollowUrl, sportType));
    }

    /**
     * The basketball lineup path is used as is, without switchSportUrl, so the URL is the same for
     * every sportType. Results go to lineupListState.
     */
    public void loadLineupPlayers(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, IndexRepository.BasketballPlayerLineupUrl, this.lineupListState, LineupPlayer.class);
    }

    /**
     * Same parameters as loadLineupPlayers, but against the lineup-size path. A single Integer is
     * parsed into intState.
     */
    public void loadSeasonIdList(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntity(params, IndexRepository.BasketballPlayerLineupSizeUrl, this.intState, Integer.class);
    }

    public void loadTeamBaseInfo(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        requestEntity(params, switchSportUrl(IndexRepository.TeamBaseInfoUrl, sportType), this.baseInfoState, MatchLibTeamBaseInfo.class);
    }

    public void loadTeamCoach(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        requestEntity(params, switchSportUrl(IndexRepository.TeamLineupCoachUrl, sportType), this.coachState, Coach.class);
    }

    /**
     * Fixed stat path with no sport switch. The parsed TeamDataPlayer list goes to
     * playerDataState.
     */
    public void loadPlayerData(int teamId, String seasonIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, IndexRepository.BasketballPlayerDataStatUrl, this.playerDataState, TeamDataPlayer.class);
    }

    public void loadBasketPlayerData(int teamId, String seasonIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, IndexRepository.BasketballLineupPlayerUrl, this.basketPlayerState, TeamDataBasketPlayer.class);
    }

    public void loadLineupByMatch(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, switchSportUrl(IndexRepository.TeamLineupPlayerUrl, sportType), this.lineupState, LineupPlayer.class);
    }

    /**
     * Asks the transfer-select endpoint for a list of Integer values and publishes them in
     * seasonIdsState.
     */
    public void loadTeamMatchIds(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        requestEntityList(params, switchSportUrl(IndexRepository.TeamPlayerTransferSelectUrl, sportType), this.seasonIdsState, Integer.class);
    }

    /**
     * year is sent as an int here but as a String in loadTransferSurveys. The server receives
     * whichever type the caller used.
     */
    public void loadPlayerTransfers(int teamId, int year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        requestEntity(params, switchSportUrl(IndexRepository.TeamPlayerTransferUrl, sportType), this.transferState, PlayerTransfer.class);
    }

    public void loadTransferSurveys(int teamId, String year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        requestEntity(params, switchSportUrl(IndexRepository.TeamSurveyPlayerTransferUrl, sportType), this.transferSurveyState, PlayerTransferSurvery.class);
    }

    public void loadScheduleMatches(int teamId, String seasonIds, int hostGuestType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        params.put("hostGuestType", hostGuestType);
        // The raw List in the Function1 cast lets the parsed list go to prepareSchedule, which
        // assumes every element is a ScheduleMatch.
        requestEntityListWithCallbacks(params, switchSportUrl(IndexRepository.TeamScheduleDetailUrl, sportType),
                (Function1<List, Integer>) matches -> prepareSchedule(matches),
                (Function1<ApiError2, Integer>) errorInfo -> onScheduleError(errorInfo),
                ScheduleMatch.class);
    }

    public void loadSeasons(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        requestEntityList(params, switchSportUrl(IndexRepository.TeamTimeSelectUrl, sportType), this.seasonsState, MatchLibTeamSeason.class);
    }

    public void loadTeamData(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntity(params, switchSportUrl(IndexRepository.TeamDataStatUrl, sportType), this.teamDataState, TeamData.class);
    }

    // Sport type 2 (basketball) uses the basketball data bank path instead of the soccer one.
    public String switchSportUrl(String urlTemplate, int sportType) {
        // replace swaps every occurrence of the soccer segment. For example, with sportType 2,
        // "<prefix>-score/data/bank/soccer/team/info" becomes
        // "<prefix>-score/data/bank/basketball/team/info". Any other sportType, or a template
        // without that segment, comes back unchanged.
        return sportType == 2 ? urlTemplate.replace(StringConstants.SERVICE_PREFIX + "-score/data/bank/soccer", StringConstants.SERVICE_PREFIX + "-score/data/bank/basketball") : urlTemplate;
    }

    public void loadSoccerSurvey(int teamId, String seasonIds, int sportType) {
        // For sportType 2, the request goes out under loadBasketSurvey and its result lands in
        // basketSurveyState. Observers of soccerSurveyState then receive nothing for basketball
        // teams.
        if (sportType == 2) {
            loadBasketSurvey(teamId, seasonIds, sportType);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntity(params, switchSportUrl(IndexRepository.TeamSurveyInfoUrl, sportType), this.soccerSurveyState, TeamSoccerSurveyInfo.class);
    }

    public void loadBasketSurvey(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        // Uses the same survey template as the soccer load. Only switchSportUrl and the target
        // type TeamBasketSurveyInfo differ.
        requestEntity(params, switchSportUrl(IndexRepository.TeamSurveyInfoUrl, sportType), this.basketSurveyState, TeamBasketSurveyInfo.class);
    }

    /**
     * true calls the repository's cancelAppointment and false calls addAppointment, both with the
     * same payload. The caller's callback gets the result directly.
     */
    public void submitFeedback(boolean isPositive, String payload, ApiCallback<String> callback) {
        if (isPositive) {
            this.teamRepo.cancelAppointment(payload, callback);
        } else {
            this.teamRepo.addAppointment(payload, callback);
        }
    }

    public void loadMatchPlans(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, switchSportUrl(IndexRepository.TeamSurveyScheduleUrl, sportType), this.planState, MatchPlanBean.class);
    }

    public void loadMatchTabs(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        requestEntityList(params, switchSportUrl(IndexRepository.TeamTabSelectUrl, sportType), this.tabSelectState, MatchLibTeamTabSelect.class);
    }

    public void loadTeamSportDataAlt(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        // Mirrors loadTeamSportInfo but targets the unfollow endpoint, with the same teamId and
        // sportType parameters.
        requestString(params, switchSportUrl(IndexRepository.TeamUnfollowUrl, sportType));
    }

    public void loadSoccerDigital(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        // Each call with the same team and seasons replaces the previous item in
        // surveyDigitalState rather than adding to it.
        requestEntity(params, switchSportUrl(IndexRepository.TeamSurveyDigitalUrl, sportType), this.surveyDigitalState, SoccerSurveyDigital.class);
    }
}
