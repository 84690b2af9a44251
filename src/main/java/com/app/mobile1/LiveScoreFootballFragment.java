/*
 * Builds the tab pages of a football match screen after the match details are loaded. loadData
 * asks the view model for the match, and a successful result stores it in matchItem and rebuilds
 * the pager. initFragments then fills titles and fragments as parallel lists, so index i of one
 * matches index i of the other. Each tab is added only when its feature flag is on, and the
 * lineup, index and material tabs also read fields from the loaded match.
 */
package com.app.mobile1;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd1.data.MaterialParams;

@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends BaseTabFragment {

    @Override
    public void initFragments() {
        // Both lists are emptied first, so rebuilding after another load does not duplicate tabs.
        titles.clear();
        fragments.clear();
        if (FeatureFlags.isStatsEnabled()) {
            titles.add(ResourceUtils.getString(StringRes5.match_stats));
            fragments.add(MatchDetailFragment5.newInstance(matchItem));
        }
        //直播
        if (FeatureFlags.isLiveEnabled()) {
            titles.add("直播");
            fragments.add(LiveFragmentFactory.newInstance(getMatchIdInt(), anchorId));
        }
        //球队阵容
        if (FeatureFlags.isLineupEnabled()) {
            // The lineup tab appears only when a match is loaded and its lineup flag is "1" or
            // "2". A null match or any other value skips it.
            if (null != matchItem && ("1".equals(matchItem.getHasLineup()) || "2".equals(matchItem.getHasLineup()))) {
                titles.add(ResourceUtils.getString(StringRes5.match_lineup));
                fragments.add(MatchLineupFragment.newInstance(matchItem, 1));
            }
        }
        //指数
        if (FeatureFlags.isTabsEnabled()) {
            titles.add(StringConstants.INDEX_TAB_TITLE);
            IndexParams indexParams = new IndexParams();
            // The match id is passed as a string, and match type 1 marks football. The match time
            // is filled in only when the match is loaded.
            indexParams.setMatchId(matchId + "");
            indexParams.setMatchType(1);
            if (null != matchItem) {
                indexParams.setMatchTime(matchItem.matchTime);
            }
            fragments.add(MatchTabsFragment.newInstance(indexParams, matchItem));
        }
        if (FeatureFlags.isInfoEnabled()) {
            titles.add(ResourceUtils.getString(StringRes5.match_info));
            fragments.add(MatchTabFragment3.newInstance(matchItem));
        }
        // The tips tab also needs isModeOne to be true and takes the host and guest team names
        // from the loaded match.
        if (FeatureFlags.isTipsEnabled()&& isModeOne()) {
            titles.add(ResourceUtils.getString(StringRes5.match_tips));
            fragments.add(MatchTipsFragment.newInstance(getMatchIdInt(), matchItem.getHostTeamName(), matchItem.getGuestTeamName()));
        }
        //material
        if (FeatureFlags.isMaterialEnabled()) {
            titles.add("有料");
            MaterialParams params = new MaterialParams();
            params.setMatchId(getMatchIdInt() + "");
            params.setSportType("1");
            params.setMatchTime(matchItem.getMatchTime() + "");
            // The material page is found by route path and cast to BaseFragment6, with the params
            // passed under the "params" key.
            fragments.add((BaseFragment6) ArouterHelper.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", params).navigation());
        }
    }


    @Override
    public void loadData() {
        viewModel.loadMatchDetail(getMatchIdInt());
    }

    @Override
    public void initObservers() {
        viewModel.matchLiveData.observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int code, String msg) {
                // Errors are passed to onRequestResult with their code and message, and the tabs
                // stay as they were.
                onRequestResult(code, msg);
            }

            @Override
            public void onSuccess(MatchItemBean value) {
                matchItem = value;
                // The match must be stored before setupViewPager, because the tab builders read
                // matchItem.
                setupViewPager();
            }
        });
        // Every callback is empty, so page changes trigger no extra work here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
