package com.app.mobile1;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The LOL match detail's league tab: the league's teams by stage and group, as DotaLeagueFragment
 * shows them, from the LOL league path.
 */
@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueFragment extends DotaLeagueFragment {

    @Override
    public void initData() {
        viewModel.loadLeagues(getPage(), "ES_League_Type_Lol");
    }
}
