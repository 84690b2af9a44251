/*
 * Shows esports scores as a strip of league tabs, read from ScoreLeagueTabCache, above a pager of
 * five MatchListFragment6 pages: one page per game code and one combined page. initData builds the
 * tabs and pages, and onResume rebuilds them or only retitles them when the cache reports a
 * change. Choosing a tab publishes it to ScoreLeagueStore, maps it to a page through getTabIndex,
 * reloads that page's shown list and posts LiveEventBus events. The numbers in getTabIndex assume
 * the page order set in setupTabs, so the two must change together.
 */
package com.app.mobile1

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.baselib.data.MatchEnum
import com.fennevo.mobile.baselib.entity.BaseBehavior
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager

class ScoreLeagueFragment : BaseFragment6() {
    private var tabLayout: SlidingTabLayout? = null
    var viewPager: NoScrollViewPager? = null
        private set
    /**
     * Filled only in setupTabs, in the order LOL, DOTA, CS, KOG, combined; getTabIndex returns
     * positions in this list.
     */
    val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    private var separator = "-"
    var leagueTabs: List<ScoreLeagueTabBean>? = null
        private set
    /**
     * Position in leagueTabs of the selected tab. The tab listener writes it, a refresh resets it
     * to 0, and onResume reads it to track the tab.
     */
    var currentTabIndex = 0
    override fun getLayoutId() = LayoutIds6.fragment_esport_league

    override fun initView() {
        tabLayout = findViewById(ViewIds4.esport_tab_layout) as SlidingTabLayout?
        viewPager = findViewById(ViewIds4.esport_view_pager) as NoScrollViewPager?
        MatchPushAnimManager.getInstance().ensureView()
    }

    override fun initData() {
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        ViewTracker.attachShockListeners(tabLayout)
        MatchPushAnimManager.getInstance().attachToActivity(activity)
        if (ScoreLeagueTabCache.isEsportChanged) {
            // Cleared before the rebuild, so one cache change is handled by one resume only.
            ScoreLeagueTabCache.isEsportChanged = false
            // Tabs that arrive after initData found none build the pages now; once they exist,
            // only the titles and the selection are refreshed.
            if (pagerAdapter == null) {
                setupTabs()
            } else {
                leagueTabs = loadLeagueTabs()
                if (ListUtils.isEmpty(leagueTabs)) {
                    tabLayout!!.visibility = View.GONE
                    tabLayout!!.drawingCache
                } else {
                    tabLayout!!.visibility = View.VISIBLE
                    tabLayout!!.setTitles(ScoreLeagueTabCache.getCnAliases(leagueTabs))
                    // A refresh returns to the first tab and selects its page through getTabIndex,
                    // as setupTabs does.
                    tabLayout!!.currentTab = 0
                    currentTabIndex = 0
                    val defaultTab = leagueTabs?.get(0)
                    ScoreLeagueStore.getLiveData().value = defaultTab
                    viewPager?.currentItem = getTabIndex(defaultTab)
                }
            }
        }
        if (!ListUtils.isEmpty(leagueTabs)) {
            TrackingHelper.getInstance().trackTab(2, leagueTabs?.get(currentTabIndex)?.cnAlias, true)
        }
        BehaviorReporter.getInstance().startBehavior(BaseBehavior.BehaviorType.HOME_TAG)
    }

    override fun onPause() {
        BehaviorReporter.getInstance().endBehavior(BaseBehavior.BehaviorType.HOME_TAG)
        super.onPause()
    }

    fun setupTabs() {
        leagueTabs = loadLeagueTabs()
        if (ListUtils.isEmpty(leagueTabs)) {
            tabLayout!!.visibility = View.GONE
            tabLayout!!.drawingCache
            return
        }
        tabLayout!!.visibility = View.VISIBLE
        tabLayout!!.setTitles(ScoreLeagueTabCache.getCnAliases(leagueTabs))
        // Selection handling lives in onHide, which receives the chosen tab position; onShow
        // ignores it.
        tabLayout!!.setOnTabSelectListener(object : KeyboardStateListener {
            override fun onShow(position: Int) {}
            override fun onHide(position: Int) {
                currentTabIndex = position
                TrackingHelper.getInstance().trackTab(2, leagueTabs?.get(position)?.cnAlias, false)
                if (position < 0) return
                val selectedTab = leagueTabs?.get(position) ?: return
                ScoreLeagueStore.getLiveData().value = selectedTab
                val targetIndex = getTabIndex(selectedTab)
                // getTabIndex yields 0 to 4, which matches the five pages added below.
                val targetFragment = fragments[targetIndex]
                viewPager!!.currentItem = targetIndex
                // The pages are MatchListFragment6s: the list reloaded for the new tab is the one
                // each shows.
                val shownList = (targetFragment as? MatchListFragment6)?.tabs?.getOrNull(targetFragment.savedTabIndex)
                // When the inner tab index is out of range, getOrNull gives null, so neither the
                // change-tab event nor the reload happens; other page types skip both as well.
                if (shownList is MatchListFragment2) {
                    LiveEventBus.get("KEY_CHANGE_TAB_EVENT", Boolean::class.java).post(true)
                    shownList.loadMatches(false)
                }
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST", Boolean::class.java).post(true)
                updateHideFilterButton(selectedTab)
                LiveEventBus.get("MATCH_LIST_CHANGE", Int::class.java)
                    .post(StringUtils4.parseSportId(selectedTab.sportId))
            }
        })
        // The order must match getTabIndex: indices 0 to 3 hold the four games and index 4 holds
        // the combined page.
        fragments.add(MatchListFragment6.newInstance(MatchEnum.LOL.code.toString(), null))
        fragments.add(MatchListFragment6.newInstance(MatchEnum.DOTA.code.toString(), null))
        fragments.add(MatchListFragment6.newInstance(MatchEnum.CS.code.toString(), null))
        fragments.add(MatchListFragment6.newInstance(MatchEnum.KOG.code.toString(), null))
        fragments.add(MatchListFragment6.newInstance(MatchEnum.E_SPORT.code.toString(), "0"))
        pagerAdapter = TabFragmentPagerAdapter(childFragmentManager, fragments)
        // With five pages, a limit of 4 keeps every page alive, since no page is more than four
        // positions from the current one.
        viewPager?.offscreenPageLimit = 4
        viewPager?.adapter = pagerAdapter
        // Example: a first tab with the DOTA code and no tournamentId opens page 1; with a
        // tournamentId it opens page 4.
        val defaultTab = leagueTabs?.get(0)
        ScoreLeagueStore.getLiveData().value = defaultTab
        viewPager?.currentItem = getTabIndex(defaultTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        ESportDataManager.getInstance().stopObserving()
        MatchPushAnimManager.getInstance().removeFromActivity(activity)
        MatchPushAnimManager.getInstance().release()
    }

    override fun initAfterView() {
        ESportDataManager.getInstance().observeScores()
    }

    /**
     * Joins 电竞, the selected tab title when the strip is visible, and the page's share title when
     * the page is a MatchHomeFragment, using separator. It then adds "-" and the page's
     * currentTitle when the page is a MatchTabBaseFragment, otherwise an empty suffix. For
     * example, title LOL on a page of neither type gives 电竞-LOL-.
     */
    fun buildTrackingName(): String {
        // Returns empty while the tab strip is null, and a fixed name while no page has been
        // built.
        if (tabLayout == null) return ""
        if (fragments.isEmpty()) return "电竞-LOL-完整"
        val parts = mutableListOf<String>()
        parts.add("电竞")
        if (tabLayout?.visibility == View.VISIBLE) {
            val tabIndex = tabLayout?.currentTab
            val tabTitle = tabLayout?.getTitleView(tabIndex!!)?.text
            parts.add(tabTitle.toString())
            val fragment = fragments[viewPager?.currentItem!!]
            if (fragment is MatchHomeFragment) {
                val tabText = fragment.buildShareTitle()
                if (tabText != null) parts.add(tabText)
            }
        } else {
            val fragment = fragments[viewPager?.currentItem!!]
            if (fragment is MatchHomeFragment) {
                val tabText = fragment.buildShareTitle()
                if (tabText != null) parts.add(tabText)
            }
        }
        val prefix = StringUtils4.join(separator, parts)
        val tabSuffix = (fragments[viewPager!!.currentItem] as? MatchTabBaseFragment)?.currentTitle ?: ""
        return "$prefix-$tabSuffix"
    }

    /**
     * Reads the cache on every call, so each setupTabs call or refresh sees the current tabs.
     */
    fun loadLeagueTabs(): List<ScoreLeagueTabBean> = ScoreLeagueTabCache.esportTabs

    /**
     * For the four game codes it asks to hide the filter button exactly when the tab has no
     * tournamentId. For example, KOG with an empty tournamentId posts true, KOG with one posts
     * false, and every other sport posts false.
     */
    fun updateHideFilterButton(bean: ScoreLeagueTabBean) {
        val position = tabLayout!!.currentTab
        val secondTabName = tabLayout!!.getTitleView(position)!!.text
        Logger3.e("esportesport", "secondTabName=$secondTabName")
        // String.toInt throws NumberFormatException on a non-numeric sportId; a null sportId gives
        // null and takes the else branch.
        val sportId = bean.sportId?.toInt()
        if (sportId == MatchEnum.LOL.code || sportId == MatchEnum.DOTA.code || sportId == MatchEnum.CS.code || sportId == MatchEnum.KOG.code) {
            LiveEventBus.get("key_hide_filter_button", Boolean::class.java)
                .post(TextUtils.isEmpty(bean.tournamentId))
        } else {
            LiveEventBus.get("key_hide_filter_button", Boolean::class.java).post(false)
        }
    }

    // A tab bound to a tournament always opens the combined page at index 4
    fun getTabIndex(matchType: ScoreLeagueTabBean?): Int {
        // Example: CS with an empty tournamentId gives 2, CS with one gives 4, and an unknown
        // sport with none gives 0; a null tab also gives 0.
        if (matchType == null) return 0
        val sportKey = matchType.sportId
        val isFull = TextUtils.isEmpty(matchType.tournamentId)
        return when (sportKey) {
            MatchEnum.LOL.code.toString() -> if (!isFull) 4 else 0
            MatchEnum.DOTA.code.toString() -> if (!isFull) 4 else 1
            MatchEnum.CS.code.toString() -> if (!isFull) 4 else 2
            MatchEnum.KOG.code.toString() -> if (!isFull) 4 else 3
            else -> if (!isFull) 4 else 0
        }
    }

    companion object Factory {
        fun create(): ScoreLeagueFragment = ScoreLeagueFragment()
    }
}
