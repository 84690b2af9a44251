/*
 * Loads one basketball match's score, team statistics and text phrases through IndexRepository,
 * and publishes each success item or failure status into its own ResultLiveData for the UI to
 * observe. Each load method builds a ResultCallback5 tied to this view model and passes the
 * repository call's return value to addDisposable. Team statistics take an extra step: on success,
 * buildStatistics turns the raw BasketballStatic into a list of guest-versus-host comparison rows
 * and posts it to statisticsLiveData. Only loadStatistics stores the match id in matchId.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.BasketballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.BasketballScoreDiff;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.BasketballStatic;

import java.util.ArrayList;
import java.util.List;

public class BasketballStatsViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();
    public ResultLiveData<BasketballScore> scoreLiveData = new ResultLiveData<>();
    public ResultLiveData<BasketballStatic> staticLiveData = new ResultLiveData<>();
    /**
     * Filled only by buildStatistics, with rows derived from the item in staticLiveData; when that
     * request fails it gets the same code and message.
     */
    public ResultLiveData<List<BasketballMatchStatistics>> statisticsLiveData = new ResultLiveData<>();
    public ResultLiveData<List<MatchPhraseBean>> phrasesLiveData = new ResultLiveData<>();

    /**
     * Kept apart from phrasesLiveData, so a result from loadEventPhrases never overwrites what
     * phrasesLiveData observers hold.
     */
    public ResultLiveData<List<MatchPhraseBean>> eventPhrasesLiveData = new ResultLiveData<>();

    public ResultLiveData<BasketballScoreDiff> scoreDiffLiveData = new ResultLiveData<>();

    /**
     * Set only by loadStatistics; the other load methods take their id as an argument and leave
     * this field unchanged.
     */
    public int matchId;

    public BasketballStatsViewModel(@NonNull Application application) {
        super(application);
    }

    public ResultLiveData<BasketballScore> getScoreLiveData() {
        return scoreLiveData;
    }

    public ResultLiveData<List<MatchPhraseBean>> getPhrasesLiveData() {
        return phrasesLiveData;
    }

    /**
     * On success the contrast result becomes scoreLiveData's item; on failure the code and message
     * are set as its status instead.
     */
    public void loadScore(int matchId) {
        addDisposable(repository.getBasketballContrast(matchId, new ResultCallback5<BasketballScore>(this) {
            @Override
            public void onSuccess(BasketballScore data) {
                scoreLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                scoreLiveData.setStatus(code, msg);
            }
        }));
    }

    public ResultLiveData<BasketballStatic> getStaticLiveData() {
        return staticLiveData;
    }

    /**
     * The id is recorded before the request is sent, so matchId holds the most recently requested
     * id even if that request fails.
     */
    public void loadStatistics(int matchId) {
        this.matchId = matchId;
        addDisposable(repository.getBasketballTeamStat(matchId, new ResultCallback5<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                staticLiveData.setItem(data);
                // A null item is still set on staticLiveData, but no rows are built, so
                // statisticsLiveData is not updated for that response.
                if (data != null) {
                    buildStatistics(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                staticLiveData.setStatus(code, msg);
                // Both are marked failed because no row list will be built, so statistics
                // observers would otherwise get no signal.
                statisticsLiveData.setStatus(code, msg);
            }
        }));
    }

    public void loadPhrases(int matchId, int matchNum, int logCmd) {
        // matchNum and logCmd go to getMatchPhrasesV7 unchanged; the full result replaces
        // phrasesLiveData's item.
        addDisposable(repository.getMatchPhrasesV7(matchId, matchNum, logCmd, new ResultCallback5<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                phrasesLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                phrasesLiveData.setStatus(code, msg);
            }
        }));
    }

    public void loadEventPhrases(int matchId, int logId) {
        // logId is passed to getIncrementMatchPhrases, and the result goes only to
        // eventPhrasesLiveData.
        addDisposable(repository.getIncrementMatchPhrases(matchId, logId, new ResultCallback5<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                eventPhrasesLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                eventPhrasesLiveData.setStatus(code, msg);
            }
        }));
    }

    /**
     * Replaced by a new list on each buildStatistics call; the same instance is then set as
     * statisticsLiveData's item.
     */
    public List<BasketballMatchStatistics> statisticsList;

    /**
     * Rows come in a fixed order: throws, throw points, three-pointers, three-pointers made,
     * penalties, penalty points, rebounds, offensive, defensive, assists, steals, blocks,
     * turnovers and possession rate. A row is added only when at least one side is non-zero:
     * guestSteal 0 with hostSteal 0 adds no steal row, while guestSteal 0 with hostSteal 3 adds a
     * row reading "0" against "3". If every pair is zero, an empty list is still published.
     */
    public void buildStatistics(BasketballStatic s) {
        statisticsList = new ArrayList<>();
        if (s.guestThrow != 0 || s.hostThrow != 0) {
            // Each row has a string-resource title, numeric values for the comparison and text
            // versions of the same numbers for display.
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_throw);
            data.guestValue = s.guestThrow;
            data.guestText = s.guestThrow+"";
            data.hostValue = s.hostThrow;
            data.hostText = s.hostThrow+"";
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestThrowPoint != 0 || s.hostThrowPoint != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_throw_point);
            data.guestText = s.guestThrowPoint+"";
            data.guestValue = s.guestThrowPoint;
            data.hostText = s.hostThrowPoint+"";
            data.hostValue = s.hostThrowPoint;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        // These getters return Integer, and the != 0 test unboxes them, so they must not return
        // null here.
        Integer guestThrPnt = s.getGuestThrPnt();
        Integer hostThrPnt = s.getHostThrPnt();
        if (guestThrPnt != 0 || hostThrPnt != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_three_point);
            data.guestText = guestThrPnt.toString();
            data.guestValue = guestThrPnt;
            data.hostText = hostThrPnt.toString();
            data.hostValue = hostThrPnt;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestThrPntMade != 0 || s.hostThrPntMade != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_three_point_made);
            data.guestText = s.guestThrPntMade+"";
            data.guestValue = s.guestThrPntMade;
            data.hostText = s.hostThrPntMade+"";
            data.hostValue = s.hostThrPntMade;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        // The same unboxing applies here, so the penalty getters must return non-null values.
        Integer guestPnlty = s.getGuestPnlty();
        Integer hostPnlty = s.getHostPnlty();
        if (guestPnlty != 0 || hostPnlty != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_penalty);
            data.guestText = guestPnlty.toString();
            data.guestValue = guestPnlty;
            data.hostText = hostPnlty.toString();
            data.hostValue = hostPnlty;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestPnltyPoint != 0 || s.hostPnltyPoint != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_penalty_point);
            data.guestText = s.guestPnltyPoint+"";
            data.guestValue = s.guestPnltyPoint;
            data.hostText = s.hostPnltyPoint+"";
            data.hostValue = s.hostPnltyPoint;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestRbnd != 0 || s.hostRbnd != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_rebound);
            data.guestText = s.guestRbnd+"";
            data.guestValue = s.guestRbnd;
            data.hostText = s.hostRbnd+"";
            data.hostValue = s.hostRbnd;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestOffensiveRebound != 0 || s.hostOffensiveRebound != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_offensive_rebound);
            data.guestText = s.guestOffensiveRebound+"";
            data.guestValue = s.guestOffensiveRebound;
            data.hostText = s.hostOffensiveRebound+"";
            data.hostValue = s.hostOffensiveRebound;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestDefensiveRebound != 0 || s.hostDefensiveRebound != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_defensive_rebound);
            data.guestText = s.guestDefensiveRebound+"";
            data.guestValue = s.guestDefensiveRebound;
            data.hostText = s.hostDefensiveRebound+"";
            data.hostValue = s.hostDefensiveRebound;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestAssist != 0 || s.hostAssist != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_assist);
            data.guestText = s.guestAssist+"";
            data.guestValue = s.guestAssist;
            data.hostText = s.hostAssist+"";
            data.hostValue = s.hostAssist;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);

        }


        if (s.guestSteal != 0 || s.hostSteal != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_steal);
            data.guestText = s.guestSteal+"";
            data.guestValue = s.guestSteal;
            data.hostText = s.hostSteal+"";
            data.hostValue = s.hostSteal;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestBlckSht != 0 || s.hostBlckSht != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_block_shot);
            data.guestText = s.guestBlckSht+"";
            data.guestValue = s.guestBlckSht;
            data.hostText = s.hostBlckSht+"";
            data.hostValue = s.hostBlckSht;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        if (s.guestTurnover != 0 || s.hostTurnover != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_turnover);
            data.guestText = s.guestTurnover+"";
            data.guestValue = s.guestTurnover;
            data.hostText = s.hostTurnover+"";
            data.hostValue = s.hostTurnover;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        // Only the text gets a percent sign: 52 is shown as "52%", while the value stays 52.
        if (s.guestPossessionRate != 0 || s.hostPossessionRate != 0) {
            MatchCompareView.MatchCompareData data = new  MatchCompareView.MatchCompareData();
            data.title = ResourceUtils.getString(R.string.basketball_possession_rate);
            data.guestText = s.guestPossessionRate+"%";
            data.guestValue = s.guestPossessionRate;
            data.hostText = s.hostPossessionRate+"%";
            data.hostValue = s.hostPossessionRate;
            BasketballMatchStatistics item = new BasketballMatchStatistics(data);
            statisticsList.add(item);
        }

        // This runs after all checks, so observers get the list even when no row qualified.
        statisticsLiveData.setItem(statisticsList);
    }


}
