package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubSeasonAgendaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A club's matches of one season, for ClubAgendaFragment.
 */
public class ClubAgendaViewModel extends BaseViewModel {
    public static final String ClubSeasonAgendaUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/season/agenda";

    public ResultLiveData<List<ClubSeasonAgendaBean>> agendaData = new ResultLiveData<>();

    public ClubAgendaViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAgenda(String teamId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        requestEntityList(params, ClubSeasonAgendaUrl, agendaData, ClubSeasonAgendaBean.class);
    }
}
