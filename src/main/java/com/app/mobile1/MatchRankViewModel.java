/*
 * Loads three kinds of season ranking data (FIFA rank, player rank and season extras) through
 * IndexRepository, and publishes each result or failure on its own ResultLiveData for observers.
 * Callers must set the season id first, either directly or from encoded text, because every
 * request reads seasonId when it is called. The two enabled flags are only stored here for callers
 * to query.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.MatchLibRankData;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class MatchRankViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();
    public ResultLiveData<List<MatchLibRankData.FifaRank>> fifaRankData = new ResultLiveData<>();
    public ResultLiveData<List<MatchLibRankData.PlayerRank>> playerRankData = new ResultLiveData<>();
    public ResultLiveData<MatchLibRankData.Extend> extendData = new ResultLiveData<>();

    public boolean fifaEnabled;
    public boolean playerEnabled;
    /**
     * Read by every load method; it stays null until one of the two setters runs.
     */
    public String seasonId;

    public MatchRankViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isFifaEnabled() {
        return fifaEnabled;
    }

    public boolean isPlayerEnabled() {
        return playerEnabled;
    }

    public void setFifaEnabled(boolean fifaEnabled) {
        this.fifaEnabled = fifaEnabled;
    }

    public void setSeasonIdFromText(String text) {
        // Stores the decoded form of the text, so any load after this call requests the decoded
        // id.
        this.seasonId = MsgContentCodec.decode(text);
    }

    public void setPlayerEnabled(boolean playerEnabled) {
        this.playerEnabled = playerEnabled;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }


    public void loadExtend() {
        repository.getSoccerSeasonExtend(seasonId, new ResultCallback5<MatchLibRankData.Extend>(this) {
            @Override
            public void onSuccess(MatchLibRankData.Extend result) {
                // On success the payload is wrapped in a new Resource and replaces the live value,
                // so observers receive a fresh object for each response.
                Resource<MatchLibRankData.Extend> data = new Resource<>();
                data.setData(result);
                extendData.setValue(data);
            }

            @Override
            public void onFailed(int code, String message) {
                // An empty or null message is swapped for a generic network-error text so the UI
                // always has something to show; the code is passed through unchanged.
                extendData.setStatus(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
            }
        });
    }


    public void loadFifaRank() {
        repository.getSoccerFifaRank(seasonId, new ResultCallback5<List<MatchLibRankData.FifaRank>>(this) {
            @Override
            public void onSuccess(List<MatchLibRankData.FifaRank> result) {
                Resource<List<MatchLibRankData.FifaRank>> datas = new Resource<>();
                datas.setData(result);
                fifaRankData.setValue(datas);
            }

            @Override
            public void onFailed(int code, String message) {
                fifaRankData.setStatus(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
            }
        });
    }

    public void loadPlayerRank() {
        // Player rank uses the repository's value-rank request, and its list goes into the
        // Resource without filtering or sorting.
        repository.getSoccerValueRank(seasonId, new ResultCallback5<List<MatchLibRankData.PlayerRank>>(this) {
            @Override
            public void onSuccess(List<MatchLibRankData.PlayerRank> result) {
                Resource<List<MatchLibRankData.PlayerRank>> datas = new Resource<>();
                datas.setData(result);
                playerRankData.setValue(datas);
            }

            @Override
            public void onFailed(int code, String message) {
                playerRankData.setStatus(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
            }
        });
    }
}
