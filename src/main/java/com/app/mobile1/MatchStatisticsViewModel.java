/*
 * View model for tennis match statistics. loadStatistics packs the match id into an options map
 * and passes that map, together with the statisticsList holder, to
 * IndexRepository.getTennisStatistics, so observers of statisticsList are where results can
 * appear.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.baselib.api.entity.TennisMatchStatisticsBean;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchStatisticsViewModel extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();
    public StatefulLiveData<List<TennisMatchStatisticsBean>> statisticsList = new StatefulLiveData<>();

    public MatchStatisticsViewModel(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);
    }

    /**
     * 获取网球赛事得分情况
     */
    public void loadStatistics(long matchId) {
        Map<String, Object> options = new HashMap<>();
        // The long id is autoboxed to a Long under the key "matchId", because the map holds Object
        // values.
        options.put("matchId", matchId);
        repository.getTennisStatistics(options, statisticsList);
    }
}
