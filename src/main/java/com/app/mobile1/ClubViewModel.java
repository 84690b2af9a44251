package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubBasicsInfoBean;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubTeamSeasonIdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A club's or another team's current season id and its basic facts, for the club profile.
 */
public class ClubViewModel extends BaseViewModel {
    public static final String CLUB_SEASON_ID_URL = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/season/id";
    public static final String CLUB_BASICS_URL = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/basics";

    public ResultLiveData<ClubTeamSeasonIdBean> teamSeasonIdResult = new ResultLiveData<>();
    public ResultLiveData<ClubBasicsInfoBean> basicsInfoResult = new ResultLiveData<>();

    public ClubViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestClubData(String teamId) {
        requestTeamData(teamId, "2");
    }

    public void requestOtherTeamData(String teamId) {
        requestTeamData(teamId, "1");
    }

    public final void requestTeamData(String teamId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("type", type);
        requestEntity(params, CLUB_SEASON_ID_URL, teamSeasonIdResult, ClubTeamSeasonIdBean.class);
        requestEntity(params, CLUB_BASICS_URL, basicsInfoResult, ClubBasicsInfoBean.class);
    }
}
