/*
 * Baseball match tab host. loadData requests the match by id, and the observer stores the returned
 * item and calls setupViewPager, while request errors go to onRequestResult. initFragments
 * rebuilds the parallel titles and fragments lists, and each tab is added only when its
 * FeatureChecks flag is on.
 */
package com.app.mobile1;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends BaseTabFragment {



    @Override // com.app.mobile1.BaseTabFragment
    public void loadData() {
        this.viewModel.loadMatchDetail(getMatchIdInt());
    }

    @Override // com.app.mobile1.BaseTabFragment
    public void initObservers() {
        this.viewModel.matchLiveData.observe(this, new ResultObserver2<MatchItemBean>() {
            @Override // com.app.mobile1.ResultObserver2
            public void onSuccess(MatchItemBean matchItemBean) {
                LiveScoreBaseballFragment.this.matchItem = matchItemBean;
                LiveScoreBaseballFragment.this.setupViewPager();
            }


            @Override // com.app.mobile1.ResultObserver2
            public void onError(int i, String str) {
                LiveScoreBaseballFragment.this.onRequestResult(i, str);
            }
        });
    }

    @Override // com.app.mobile1.BaseTabFragment
    public void initFragments() {
        // Both lists are cleared together so that title i always belongs to fragment i.
        this.titles.clear();
        this.fragments.clear();
        // Tabs are added in the fixed order score, live, index; each check is independent, so any
        // subset can appear, including none.
        if (FeatureChecks.isLoggedIn()) {
            this.titles.add(ResourceUtils.getString(StringRes5.scoreTitle));
            this.fragments.add(BaseballScoreFragment.newInstance(this.matchItem));
        }
        if (FeatureChecks.isVibrationOn()) {
            this.titles.add("直播");
            this.fragments.add(LiveFragmentFactory.newInstance(getMatchIdInt(), this.anchorId));
        }
        if (FeatureChecks.isNotifyOn()) {
            this.titles.add(StringConstants.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            // The numeric match id is turned into a string by concatenating it with an empty
            // string.
            params.setMatchId(this.matchId + "");
            params.setMatchType(3);
            MatchItemBean matchItemBean = this.matchItem;
            // matchItem is null until the observer has stored a result, in which case the match
            // time stays unset.
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            this.fragments.add(MatchTabsFragment.newInstance(params, this.matchItem));
        }
    }


}
