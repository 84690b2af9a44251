package com.app.mobile1;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The CS:GO match detail's league tab: the league's teams by stage and group, as
 * DotaLeagueFragment shows them, from the CS:GO league path.
 */
@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueFragment extends DotaLeagueFragment {

    @Override
    public void initData() {
        viewModel.loadLeagues(getPage(), "ES_League_Type_CsGo");
    }
}
