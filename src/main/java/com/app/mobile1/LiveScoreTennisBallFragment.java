package com.app.mobile1;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.kqd.data.IndexParams;

/**
 * A tennis match's score panel in a live room: its match, live and index tabs, as the tennis
 * match screen shows them; its match loads and arrives as the basketball panel's does. Registered
 * with ARouter under this path.
 */
@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBasketballFragment {

    @Override
    public void initFragments() {
        titles.clear();
        fragments.clear();
        if (FeatureConfig.isMatchTabEnabled()) {
            titles.add(ResourceUtils.getString(StringRes5.tab_match));
            fragments.add(TennisMatchFragment.newInstance(matchItem));
        }
        if (FeatureConfig.isLiveTabEnabled()) {
            titles.add("直播");
            fragments.add(LiveFragmentFactory.newInstance(getMatchIdInt(), anchorId));
        }
        if (FeatureConfig.isIndexEnabled()) {
            titles.add(StringConstants.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId(matchId + "");
            params.setMatchType(5);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            fragments.add(MatchTabsFragment.newInstance(params, matchItem));
        }
    }
}
