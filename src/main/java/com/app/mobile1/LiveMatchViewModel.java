/*
 * Loads a season's ranking extension, per-type statistics and statistic tabs through
 * IndexRepository. Each result is published on its own LiveData as a Resource holding either the
 * data or an error code and message. seasonId and hostGuestType are read when a load starts, so
 * setSeason or setSeasonId must come first. A failure with an empty message gets a fixed fallback
 * text, and the tab list is also filtered according to a stored risk flag.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.MatchLibData;
import com.fennevo.mobile.baselib.api.data.MatchLibDataTab;
import com.fennevo.mobile.baselib.api.data.MatchLibRankData;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMatchViewModel extends BaseViewModel {
    public String seasonId;
    public int hostGuestType;
    public IndexRepository repository = new IndexRepository();

    public LiveMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSeason(String data, int type) {
        // setSeason normalizes the id through StringUtils2 and sets the host/guest type.
        // setSeasonId stores the id as given and keeps the previous type.
        this.seasonId = StringUtils2.normalize(data);
        this.hostGuestType = type;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public MutableLiveData<Resource<List<MatchLibData>>> matchDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibDataTab>>> tabDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<MatchLibRankData.Extend>> rankDataLiveData = new MutableLiveData<>();

    public void loadRankData() {
        // Each callback is given this view model. Each result replaces the LiveData value, so when
        // loads overlap, observers end with whichever finished last.
        repository.getSoccerSeasonExtend(seasonId, new ResultCallback5<MatchLibRankData.Extend>(this) {
            @Override
            public void onSuccess(MatchLibRankData.Extend data) {
                Resource<MatchLibRankData.Extend> resource = new Resource<>();
                resource.setData(data);
                rankDataLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<MatchLibRankData.Extend> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                rankDataLiveData.setValue(resource);
            }
        });
    }

    public void loadMatchData(int statType) {
        Map<String, String> sosMap = new HashMap<>();
        sosMap.put("seasonId", seasonId);
        // Numbers go into the map as decimal strings, so type 2 becomes "2". statType is also
        // passed to the repository separately.
        sosMap.put("hostGuestType", hostGuestType + "");
        sosMap.put("statType", statType + "");
        repository.getSoccerDataStat(sosMap, statType, new ResultCallback5<List<MatchLibData>>(this) {
            @Override
            public void onSuccess(List<MatchLibData> data) {
                Resource<List<MatchLibData>> resource = new Resource<>();
                resource.setData(data);
                matchDataLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<MatchLibData>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                matchDataLiveData.setValue(resource);
            }
        });
    }

    public void loadTabData(int statType) {
        repository.getSoccerDataTypes(statType, new ResultCallback5<List<MatchLibDataTab>>(this) {
            @Override
            public void onSuccess(List<MatchLibDataTab> data) {
                Resource<List<MatchLibDataTab>> resource = new Resource<>();
                // Filtering runs when the stored riskFlag is true, and true is the fallback passed
                // for when it is unset. A null list skips filtering and is published as is.
                if (KvStorage.getBooleanOr("riskFlag", true) && data != null) {
                    // Matches are collected first and removed afterwards, because removing from
                    // the list while the for-each loop walks it would throw
                    // ConcurrentModificationException. removeAll edits the repository's list in
                    // place.
                    List<MatchLibDataTab> noData = new ArrayList<>();
                    for (MatchLibDataTab tabData : data) {
                        if ((LiveMessage.riskTabName + "统计").equals(tabData.getStatName()) || (LiveMessage.riskTabNameAlt + "统计").equals(tabData.getStatName())) {
                            noData.add(tabData);
                        }
                    }
                    data.removeAll(noData);
                }
                resource.setData(data);
                tabDataLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<MatchLibDataTab>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                tabDataLiveData.setValue(resource);
            }
        });
    }
}
