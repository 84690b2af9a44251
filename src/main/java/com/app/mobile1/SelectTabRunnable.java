/*
 * Delayed tab restore for MatchTabBaseFragment: it selects the saved tab without animation, writes
 * that title back to cache slot 3, and moves the tab strip to match.
 */
package com.app.mobile1;

public class SelectTabRunnable implements Runnable {
    public final MatchTabBaseFragment owner;

    public SelectTabRunnable(MatchTabBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.viewPager.setCurrentItem(owner.getSavedTabIndex(), false);
        ScoreTabCache.getInstance().saveTabKey(3, owner.tabTitles.get(owner.currentTabIndex), false);
        owner.tabLayout.setCurrentTab(owner.currentTabIndex);
    }
}
