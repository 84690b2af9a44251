/*
 * Drives a match library screen: a three-column grid of followed matches that can be reordered by
 * drag and edited, a collapsible grid of nearby matches, a sport, region and game filter that
 * loads match groups, and a bottom sheet the user drags up and down. initView binds views and
 * creates adapters, and setupListeners then wires clicks and LiveData observers from
 * MatchLibViewModel2. Results come back through observers that fill the adapters.
 * followedTournaments is built from the followed list and used to mark follow flags on later group
 * results. Edits are confirmed through a dialog and then saved through the view model and
 * MatchLibCache.
 */
package com.app.mobile1

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams
import com.fennevo.mobile.baselib.api.data.LeagueAttentionEvent
import com.fennevo.mobile.baselib.data.MatchEnum
import com.fennevo.mobile.baselib.data.UserInfo
import com.fennevo.mobile.baselib.entity.LogoutEvent
import com.fennevo.mobile.baselib.entity.MatchLib
import com.fennevo.mobile.baselib.entity.MatchLibGroup
import com.fennevo.mobile.baselib.widget.drag.ItemDragHelperCallback
import com.fennevo.mobile.baselib.widget.drag.MatchDragAdapter
import com.fennevo.mobile.baselib.widget.drag.NearMatchAdapter
import com.fennevo.mobile.baselib.widget.drag.OnDragAdapterListener
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView
import com.fennevo.mobile.common.widget.CommonTitleBar
import com.fennevo.mobile.common.widget.TabSelector
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog
import com.fennevo.mobile.kqd2.view.widget.BaseFilterView

/**
 * 赛事库主Fragment
 * 包含顶部拖拽赛事网格、底部"附近赛事"面板、比分及足球/篮球入口
 */
class MatchLibFragment2: BaseFragment6() {

    companion object {

        /**
         * Creates the fragment with no Bundle arguments, so all setup happens in the lifecycle
         * overrides below.
         */
        @JvmStatic
        fun newInstance(): MatchLibFragment2 {
            return MatchLibFragment2()
        }
    }

    // ======================== 数据源 ========================

    private var editLibs: List<MatchLib>? = null
    /**
     * Holds the whole nearby list after any padding in applyNearLibs. The adapter only ever gets a
     * prefix of it, three or nine items long depending on nearExpanded, so later expand and
     * collapse clicks slice this same list again.
     */
    private var nearLibs: List<MatchLib>? = null
    /**
     * Maps followed entries by tournamentId and is rebuilt on each successful applyLibList.
     * onMatchListResult reads it to set follow flags. While it is still null, every containsKey
     * check there is false, so groups that arrive before the first list load are all marked
     * unfollowed.
     */
    private var followedTournaments: Map<Long, MatchLib>? = null
    /**
     * Toggled by the expand_near click; false is the collapsed three-item view, and applyNearLibs
     * reads it so new data keeps the current size.
     */
    private var nearExpanded: Boolean = false

    // ======================== UI 组件 ========================

    private var titleBar: CommonTitleBar? = null
    /**
     * The root container, looked up in initView. Almost every view below is found inside it,
     * several with !!, so it must be set before initTopViews and initBottomViews run.
     */
    private var contentView: View? = null
    private var loggedInLayout: RelativeLayout? = null
    private var loggedOutLayout: RelativeLayout? = null
    /**
     * First-level sport selector; its adapter is tabAdapter, whose selectedIndex is passed as the
     * sport argument to loadGroups.
     */
    private var tabSelector: TabSelector<TabSelectAdapter.TabItem>? = null
    /**
     * The three-column followed grid; ItemTouchHelper is attached to it for drag reordering.
     */
    private var dragRecyclerView: RecyclerView? = null
    private var nearRecyclerView: RecyclerView? = null
    /**
     * Second-level list, which shows either the region tabs or the game tabs depending on the
     * sport tab.
     */
    private var subTabRecyclerView: RecyclerView? = null
    private var groupRecyclerView: RecyclerView? = null
    /**
     * Its translationY is changed by the touch listener in initBottomSheetDrag and reset to the
     * header's bottom edge by alignSheet and alignBottomSheet.
     */
    private var bottomSheet: LinearLayout? = null
    private var sheetHeader: LinearLayout? = null
    private var firstTabText: TextView? = null
    private var secondTabText: TextView? = null
    /**
     * Made visible while the sheet is being dragged and hidden again after collapse and
     * spring-back animations, one animation length later.
     */
    private var dragHintView: View? = null
    private var pagePlaceholder: PlaceholderView? = null
    private var editButton: ImageView? = null
    private var cancelButton: TextView? = null
    private var scoreEntry: ViewGroup? = null
    private var mockFootballEntry: ViewGroup? = null
    private var mockBasketballEntry: ViewGroup? = null
    private var rootBackground: View? = null
    private var dragPanel: RelativeLayout? = null
    private var normalPanel: RelativeLayout? = null
    private var tabBar: LinearLayout? = null
    private var firstTabView: TextView? = null
    private var secondTabView: TextView? = null
    private var headerFrame: FrameLayout? = null
    private var expandIcon: ImageView? = null
    /**
     * Shows the empty and error states of the group query. initTopViews sizes it to two thirds of
     * the screen height.
     */
    private var resultPlaceholder: PlaceholderView? = null

    // ======================== 适配器 ========================

    private val groupAdapter = MatchLibGroupAdapter()
    private var dragAdapter: MatchDragAdapter? = null
    private var nearAdapter: NearMatchAdapter? = null
    private var tabAdapter: FilterTabAdapter? = null          // 一级Tab适配器（赛事类型）
    private var subTabAdapter: TabSelectAdapter? = null       // 二级Tab适配器
    /**
     * Publicly readable but set only in initBottomViews. It holds region tabs or game tabs
     * depending on the selected sport, and onSubTabItemClick reads its items' highlighted flag to
     * choose between loadGroupsFor and loadGroups.
     */
    var regionAdapter: FilterTagAdapter? = null               // 区域Tab适配器
        private set

    // ======================== 其他 ========================

    private var touchHelper: ItemTouchHelper? = null
    /**
     * Created once, on the first confirmSaveEdit call that finds changes, and reused after that.
     */
    private var saveDialog: ChoiceDialog? = null
    private var viewModel: MatchLibViewModel2? = null

    // ======================== 状态 ========================
    private var subTabSelected: Boolean = false               // 是否选中电竞Tab
    /**
     * Flipped by the edit and done buttons and set to true by a long press. setEditing keeps the
     * two buttons in line with it and setAdapterEditMode keeps the adapter in line; initData sets
     * it back to false without touching the adapter.
     */
    private var editing: Boolean = false
    /**
     * Region index sent by initData to loadGroups. Only region clicks store it, and a sport-tab
     * switch resets it to 0.
     */
    private var selectedIndex: Int = 0
    private var leftTabSelected: Boolean = false
    /**
     * When false, applyLibList limits the followed grid to its first three entries; when true, it
     * shows the whole list.
     */
    private var showAllItems: Boolean = true
    // 当前默认选中的Tab
    private val defaultTab: Int = 1
    /**
     * Sent to searchLibs in initView; clicking tv_first_tab sends the same value later.
     */
    private val defaultType: String = "1"

    /** 区域名称列表（一级Tab: 洲际） */
    private fun tabsOfRegion(): ArrayList<TabSelectAdapter.TabItem> {
        // Builds a fresh list on each call with seven entries, of which only the first is
        // selected. An entry's position is the region index that onSubTabItemClick sends to
        // loadGroups.
        val items = ArrayList<TabSelectAdapter.TabItem>()
        items.add(TabSelectAdapter.TabItem("\u6d32\u9645", true))
        items.add(TabSelectAdapter.TabItem("\u6b27\u6d32", false))
        items.add(TabSelectAdapter.TabItem("\u4e9a\u6d32", false))
        items.add(TabSelectAdapter.TabItem("\u5357\u7f8e", false))
        items.add(TabSelectAdapter.TabItem("\u5317\u7f8e", false))
        items.add(TabSelectAdapter.TabItem("\u975e\u6d32", false))
        items.add(TabSelectAdapter.TabItem("\u5927\u6d0b", false))
        return items
    }

    /** 电竞Tab列表（二级Tab: DOTA / CS / LOL / KOG） */
    private fun gameTabs(): List<TabSelectAdapter.TabItem> {
        // Adds only the games whose SportPermissions flag is on, so the list has between zero and
        // four entries. The first entry starts selected only when the first game is enabled.
        val items = ArrayList<TabSelectAdapter.TabItem>()
        if (SportPermissions.isDotaEnabled()) {
            items.add(TabSelectAdapter.TabItem(true, MatchEnum.DOTA.desc, true))
        }
        if (SportPermissions.isCsEnabled()) {
            items.add(TabSelectAdapter.TabItem(true, MatchEnum.CS.desc, false))
        }
        if (SportPermissions.isLolEnabled()) {
            items.add(TabSelectAdapter.TabItem(true, MatchEnum.LOL.desc, false))
        }
        if (SportPermissions.isKogEnabled()) {
            items.add(TabSelectAdapter.TabItem(true, MatchEnum.KOG.desc, false))
        }
        return items
    }

    /** 运动类型Tab列表（一级Tab: 足球 / 篮球 / 电竞） */
    private fun sportTabs(): List<TabSelectAdapter.TabItem> {
        // Order matters: position 2 is the esports tab that the selector listener in initTopViews
        // checks for, and the defaultTab mapping picks positions 0 to 2.
        val items = ArrayList<TabSelectAdapter.TabItem>()
        items.add(TabSelectAdapter.TabItem("\u8db3\u7403", true))
        items.add(TabSelectAdapter.TabItem("\u7bee\u7403", false))
        items.add(TabSelectAdapter.TabItem("\u7535\u7ade", false))
        return items
    }

    /** 根据电竞游戏名称获取对应的游戏类型码 */
    private fun sportCodeOf(gameKey: String): Int {
        // Compares the label with each desc in turn. Any label that matches none of the first
        // three falls through to MatchEnum.KOG.code, including the fallback passed when a tab has
        // no label.
        if (MatchEnum.DOTA.desc == gameKey) {
            return MatchEnum.DOTA.code
        }
        if (MatchEnum.CS.desc == gameKey) {
            return MatchEnum.CS.code
        }
        if (MatchEnum.LOL.desc == gameKey) {
            return MatchEnum.LOL.code
        }
        return MatchEnum.KOG.code
    }


    override fun getLayoutId(): Int {
        return LayoutRes4.fragment_match_lib
    }

    override fun getPlaceholderView(): PlaceholderView {
        // Throws if the base class asks for it before initView has bound pagePlaceholder.
        return pagePlaceholder!!
    }

    override fun initViewModel() {
        // Must run before initView, because initView calls searchLibs through viewModel!!.
        viewModel = getViewModel(MatchLibViewModel2::class.java)
    }

    override fun initView() {
        // Binds the page-level views, then initTopViews and initBottomViews create the adapters
        // that setupListeners needs. The first searchLibs request is sent only after the drag
        // adapter exists, so applyLibList has a grid to fill.
        titleBar = findViewById(ViewIds5.title_bar) as CommonTitleBar?
        contentView = findViewById(ViewIds5.content_layout)
        pagePlaceholder = findViewById(ViewIds5.page_placeholder) as PlaceholderView?
        dragHintView = findViewById(ViewIds5.drag_hint)

        // 设置标题栏右侧按钮间距
        val padding = resources.getDimension(DimenRes2.dp_14).toInt()
        val rightBtn = titleBar?.rightImageButton
        rightBtn?.setPadding(padding, padding, (0.8f * padding).toInt(), padding)

        // 初始化顶部和底部区域视图
        initTopViews()
        initBottomViews()

        viewModel!!.searchLibs(defaultType)

        // 给Tab文字添加震动效果
        ViewTracker.attachShockListeners(*arrayOf<View>(firstTabText!!))
        ViewTracker.attachShockListeners(*arrayOf<View>(secondTabText!!))
    }

    /**
     * Uses !! on views and adapters created in initView, so it must run after initView. The
     * observers are bound to this fragment as their lifecycle owner.
     */
    override fun setupListeners() {
        // 页面错误重试
        pagePlaceholder!!.setPageErrorRetryListener {
            // Retry reruns the whole initData flow: it reloads both the followed list and the
            // groups of the current sport and region.
            this.initData()
        }

        // 标题栏点击回调
        titleBar!!.setListener { view, action, extra ->
            this.onTitleBarAction(view, action, extra)
        }

        // 编辑按钮点击 - 进入/退出编辑模式
        editButton!!.setOnClickListener {
            // The edit and done buttons share the same toggle. Leaving edit mode goes to
            // confirmSaveEdit, which either ends editing quietly when nothing changed or asks
            // whether to save.
            editing = !editing
            this.setEditing(editing)
            this.setAdapterEditMode(editing)
            if (!editing) {
                this.confirmSaveEdit()
            }
        }

        // 完成按钮点击 - 退出编辑模式
        cancelButton?.setOnClickListener {
            editing = !editing
            this.setEditing(editing)
            this.setAdapterEditMode(editing)
            if (!editing) {
                this.confirmSaveEdit()
            }
        }

        // 比分入口点击
        scoreEntry!!.setOnClickListener {
            // Opens the score route with an int extra named type set to 2.
            Router.getInstance().build("/SCORE/Activity1_singleInstance1")
                .withInt("type", 2)
                .navigation(context)
        }

        // 足球入口点击
        mockFootballEntry!!.setOnClickListener {
            // The football and basketball entries open the same route and differ only in the
            // sport_type string.
            val extras = Bundle()
            extras.putString("sport_type", "football")
            Router.openWithBundle(activity, extras, "/SCORE/CellInfoMockActivity")
        }

        // 篮球入口点击
        mockBasketballEntry!!.setOnClickListener {
            val extras = Bundle()
            extras.putString("sport_type", "basekball")
            Router.openWithBundle(activity, extras, "/SCORE/CellInfoMockActivity")
        }

        // 数据观察者 - 赛事列表加载结果
        viewModel!!.libsResult.observe(this, Observer { res ->
            this.applyLibList(res)
        })

        // 数据观察者 - 附近赛事列表
        viewModel!!.followedLibs.observe(this, Observer { libs ->
            this.applyNearLibs(libs)
        })

        // 数据观察者 - 保存编辑提交结果
        viewModel!!.submitResult.observe(this, Observer { res ->
            this.onSaveResult(res)
        })

        // 二级Tab Adapter点击
        subTabAdapter?.setOnItemClickListener { adapter, view, position ->
            ViewTracker.vibrateIfAllowed()
            // Shows the loading placeholder before the reload; the groupsResult observer hides it
            // again when the result arrives.
            showPlaceholderLoading()
            subTabAdapter?.selectIndex(position)

            // With esports selected, the clicked label is mapped to a game code and sent with the
            // current drag list. Otherwise, position is a region index under the selected sport
            // tab.
            if (this.subTabSelected) {
                val item = adapter?.getItem(position) as TabSelectAdapter.TabItem
                this.viewModel!!.loadGroupsFor(
                    this.sportCodeOf(item.label ?: ""),
                    this.dragAdapter!!.getData()
                )
            } else {
                this.viewModel!!.loadGroups(this.tabAdapter!!.selectedIndex, position)
            }
        }

        // 统一的赛事组结果观察者
        viewModel!!.groupsResult.observe(this, Observer { res ->
            this.onMatchListResult(res)
        })

        // 附近赛事Adapter点击
        nearAdapter!!.setOnItemClickListener { adapter, view, position ->
            this.onNearItemClick(view, position)
        }

        // 拖拽Adapter - 已关注Item点击
        dragAdapter!!.setOnItemClickListener { adapter, view, position ->
            this.onFollowedItemClick(view, position)
        }

        // 拖拽Adapter - 普通Item点击
        dragAdapter!!.setOnItemClickListener { adapter, view, position ->
            this.onMatchItemClick(view, position)
        }

        // 拖拽Adapter - Item子View点击（取消关注按钮）
        dragAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            this.onUnfollowClick(view, position)
        }

        // 换肤事件监听
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this, Observer {
            // A skin change only re-binds the rows of subTabAdapter; the other lists are not
            // refreshed here.
            this.onSkinChanged(it)
        })

        // 用户登录事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this, Observer {
            // Login, logout and league-attention events all end in initData, so each of them
            // reloads both the followed list and the groups.
            this.onUserLogin(it)
        })

        // 用户登出事件
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java).observe(this, Observer {
            this.onLogout(it)
        })

        // 联赛关注变更事件
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java).observe(this, Observer {
            this.onLeagueAttentionChanged(it)
        })

        // 热门赛程变更事件，从缓存恢复关注列表
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java).observe(this, Observer {
            // Reloads the drag list from MatchLibCache through SelectCacheTask. The event's Long
            // value is not used.
            this.onHotScheduleChanged(it)
        })
    }

    /**
     * Shows loading, then requests both the followed list and the groups of the current sport and
     * region. editing is reset here without calling setAdapterEditMode, so callers that need the
     * adapter out of edit mode call that first, as the login, logout and attention handlers do.
     */
    override fun initData() {
        showPlaceholderLoading()
        viewModel!!.loadFollowed()
        viewModel!!.loadGroups(tabAdapter?.selectedIndex ?: 0, selectedIndex)
        editing = false
        // A logged-out user sees neither the edit nor the done button. When logged in, only the
        // edit button is shown here, and the done button keeps whatever visibility it had.
        if (!UserSession.isLogin()) {
            editButton?.visibility = View.GONE
            cancelButton?.visibility = View.GONE
        } else {
            editButton?.visibility = View.VISIBLE
        }
        this.updateLoginViews()
    }

    /**
     * Only the left-tab, right-tab and expand_near branches fall through to alignSheet; all other
     * branches return early.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        val vid = view.id
        if (vid == ViewIds5.tv_left_tab) {
            // 左侧Tab：显示拖拽面板
            this.switchTab(true)
            leftTabSelected = false
        } else if (vid == ViewIds5.tv_right_tab) {
            // 右侧Tab：显示普通面板
            leftTabSelected = true
            this.switchTab(false)
        } else if (vid == ViewIds5.login_entry) {
            // 用户登录区域
            if (!UserSession.isLogin()) {
                Router.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(this.context)
            }
            return
        } else if (vid == ViewIds5.expand_near) {
            // 展开/收起附近赛事
            nearExpanded = !nearExpanded
            if (nearExpanded) {
                // Expanded shows up to nine items and collapsed shows up to three. For example, 12
                // nearby items show 9 or 3, while 5 items show all 5 when expanded and 3 when
                // collapsed.
                if ((nearLibs?.size ?: 0) >= 9) {
                    nearAdapter?.setNewData(nearLibs?.subList(0, 9))
                } else {
                    nearAdapter?.setNewData(nearLibs)
                }
                expandIcon?.setImageResource(DrawableRes3.ic_collapse)
            } else {
                if ((nearLibs?.size ?: 0) >= 3) {
                    nearAdapter?.setNewData(nearLibs?.subList(0, 3))
                } else {
                    nearAdapter?.setNewData(nearLibs)
                }
                expandIcon?.setImageResource(DrawableRes3.ic_expand)
            }
        } else if (vid == ViewIds5.tv_first_tab) {
            // The two header tabs rerun searchLibs with type "1" or "2" and swap the tab bar
            // background and both text colors. The result arrives through applyLibList.
            showPlaceholderLoading()
            ViewTracker.vibrateIfAllowed()
            this.viewModel?.searchLibs("1")
            tabBar?.setBackgroundResource(DrawableRes3.bg_first_tab_selected)
            firstTabView?.setTextColor(ColorUtils3.getColor(this.context, ColorRes2.text_selected))
            secondTabView?.setTextColor(ColorUtils3.getColor(this.context, ColorRes2.text_normal))
            return
        } else if (vid == ViewIds5.tv_second_tab) {
            showPlaceholderLoading()
            ViewTracker.vibrateIfAllowed()
            this.viewModel?.searchLibs("2")
            secondTabView?.setTextColor(ColorUtils3.getColor(this.context, ColorRes2.text_selected))
            firstTabView?.setTextColor(ColorUtils3.getColor(this.context, ColorRes2.text_normal))
            tabBar?.setBackgroundResource(DrawableRes3.bg_second_tab_selected)
            return
        } else {
            return
        }
        this.alignSheet()
    }

    override fun onResume() {
        super.onResume()
    }

    // ======================== 初始化视图 ========================

    /** 初始化顶部区域（编辑按钮、赛事网格、入口按钮） */
    private fun initTopViews() {
        // Finds the top-area views inside contentView, creates the ItemTouchHelper and
        // MatchDragAdapter, and sets up the sport selector. The edit and done buttons must be
        // bound before setEditing(false) below.
        val topEditButton: ImageView? = contentView?.findViewById(ViewIds5.iv_edit)
        editButton = topEditButton
        val topCancelButton: TextView? = contentView?.findViewById(ViewIds5.tv_done)
        cancelButton = topCancelButton
        val topCellInfoPage: PlaceholderView? = contentView?.findViewById(ViewIds5.result_placeholder)
        resultPlaceholder = topCellInfoPage

        // 设置占位视图高度为屏幕高度的2/3
        val layoutParams = topCellInfoPage?.layoutParams
        // The multiplication comes before the integer division. For example, a 1920px screen gives
        // 2 × 1920 / 3 = 1280px.
        layoutParams?.height = 2 * ScreenUtils2.getScreenHeight(this.context) / 3
        resultPlaceholder?.setLayoutParams(layoutParams)

        this.setEditing(false)

        val topDragRecyclerView: RecyclerView? = contentView!!.findViewById(ViewIds5.rv_drag)
        dragRecyclerView = topDragRecyclerView
        dragRecyclerView?.addItemDecoration(BaseFilterView.GridSpacingItemDecoration(3, 4, DensityUtils2.dp2px(4.0f)))

        val topLoggedInLayout: RelativeLayout? = contentView!!.findViewById(ViewIds5.layout_logged_in)
        loggedInLayout = topLoggedInLayout

        val topLoggedOutLayout: RelativeLayout? = contentView?.findViewById(ViewIds5.layout_logged_out)
        loggedOutLayout = topLoggedOutLayout
        contentView?.findViewById<View>(ViewIds5.login_entry)?.setOnClickListener(this)

        val topTabSelector: TabSelector<TabSelectAdapter.TabItem>? = contentView!!.findViewById(ViewIds5.tab_selector)
        tabSelector = topTabSelector

        val topScoreEntry: ViewGroup? = contentView!!.findViewById(ViewIds5.score_entry)
        scoreEntry = topScoreEntry

        val topMockFootball: ViewGroup? = contentView!!.findViewById(ViewIds5.football_entry)
        mockFootballEntry = topMockFootball

        val topMockBasketball: ViewGroup? = contentView!!.findViewById(ViewIds5.basketball_entry)
        mockBasketballEntry = topMockBasketball

        // 设置拖拽赛事网格布局
        dragRecyclerView?.layoutManager = GridLayoutManager(this.context, 3)

        // 设置拖拽排序（ItemTouchHelper + ItemDragHelperCallback）
        val dragCallback = ItemDragHelperCallback()
        // The helper is attached to the grid before the adapter exists. The adapter reaches the
        // helper only through the drag listener below, which calls startDrag on the pressed
        // holder.
        val helper = ItemTouchHelper(dragCallback)
        touchHelper = helper
        touchHelper?.attachToRecyclerView(dragRecyclerView)

        // 创建拖拽赛事Adapter，设置拖拽监听
        val adapter = MatchDragAdapter(this.context)
        // The adapter starts with the current editing value. It changes later only through
        // setAdapterEditMode and the long-press callback.
        adapter.setEditMode(editing)
        dragAdapter = adapter
        val dragListener = object : OnDragAdapterListener {
            // A long press puts the adapter into edit mode, starts dragging the pressed row, then
            // sets editing and swaps the edit and done buttons. A plain press only starts a drag.
            override fun onLongPress(holder: BaseViewHolder2, position: Int) {
                this@MatchLibFragment2.setAdapterEditMode(true)
                touchHelper?.startDrag(holder)
                editing = true
                this@MatchLibFragment2.setEditing(editing)
            }

            override fun onPress(holder: BaseViewHolder2, position: Int) {
                touchHelper?.startDrag(holder)
            }
        }
        adapter.setDragAdapterListener(dragListener)
        dragRecyclerView?.adapter = dragAdapter

        // 初始化Tab选择器
        val filterTabAdapter = FilterTabAdapter()
        tabAdapter = filterTabAdapter
        filterTabAdapter.setItems(this.sportTabs())
        tabSelector?.setAdapter(filterTabAdapter)
        tabSelector!!.setOnItemClickListener(object : TabSelector.OnItemClickListener<TabSelectAdapter.TabItem> {
            // Position 2 switches the second-level list to the game tabs and loads groups by the
            // first game's code. Positions 0 and 1 restore the region tabs and load region 0 of
            // that sport. Both branches reset selectedIndex to 0.
            override fun onItemClick(item: TabSelectAdapter.TabItem, position: Int) {
                ViewTracker.vibrateIfAllowed()
                showPlaceholderLoading()
                tabAdapter!!.setSelectedIndex(position)
                if (position == 2) {
                    // 电竞Tab
                    subTabSelected = true
                    regionAdapter?.setNewData(gameTabs())
                    selectedIndex = 0
                    viewModel!!.loadGroupsFor(
                        sportCodeOf(regionAdapter?.getItem(0)?.label ?: ""),
                        dragAdapter!!.getData()
                    )
                } else {
                    // 足球/篮球Tab
                    regionAdapter?.setNewData(tabsOfRegion())
                    subTabSelected = false
                    selectedIndex = 0
                    viewModel?.loadGroups(position, selectedIndex)
                }
            }
        })

        // 根据 defaultTab 设置默认选中
        if (defaultTab == 2) {
            tabSelector?.setSelectItem(1)
        } else if (defaultTab == -2) {
            tabSelector?.setSelectItem(2)
        } else {
            tabSelector?.setSelectItem(0)
        }
    }

    /** 初始化底部区域（附近赛事面板、拖拽面板、Sheet） */
    private fun initBottomViews() {
        // Binds the nearby grid, the header tabs, the bottom sheet and the region list.
        // bottomSheet must be found before initBottomSheetDrag, and the region list starts at
        // index 0 to match selectedIndex.
        tabBar = contentView?.findViewById(ViewIds5.tab_bar)

        // 附近赛事：RecyclerView + 网格布局
        nearRecyclerView = contentView?.findViewById(ViewIds5.rv_near)
        // 设置附近赛事的网格间距
        nearRecyclerView?.addItemDecoration(
            BaseFilterView.GridSpacingItemDecoration(
                3,
                DensityUtils2.dp2pxFloat(8).toInt(),
                DensityUtils2.dp2pxFloat(8).toInt()
            )
        )
        // Starts empty; applyNearLibs replaces its data once the followed list arrives.
        nearAdapter = NearMatchAdapter(ArrayList())
        nearRecyclerView?.layoutManager = LayoutFactory.createGridLayoutManager(this.context, 3)

        // 底部Sheet相关视图
        sheetHeader = contentView?.findViewById(ViewIds5.sheet_header)
        firstTabText = contentView?.findViewById(ViewIds5.tv_first_tab)
        secondTabText = contentView?.findViewById(ViewIds5.tv_second_tab)
        dragPanel = contentView?.findViewById(ViewIds5.drag_panel)
        normalPanel = contentView?.findViewById(ViewIds5.normal_panel)
        firstTabText?.setOnClickListener(this)
        secondTabText?.setOnClickListener(this)
        rootBackground = contentView?.findViewById(ViewIds5.root_background)
        expandIcon = contentView?.findViewById(ViewIds5.iv_expand)

        // 设置附近赛事适配器
        nearRecyclerView?.adapter = nearAdapter
        bottomSheet = contentView?.findViewById(ViewIds5.bottom_sheet)

        // 初始化Bottom Sheet拖拽行为
        this.initBottomSheetDrag()

        // 底部左右Tab点击
        val topFirstTabView: TextView? = contentView?.findViewById(ViewIds5.tv_left_tab)
        firstTabView = topFirstTabView
        firstTabView?.setOnClickListener(this)
        val topSecondTabView: TextView? = contentView?.findViewById(ViewIds5.tv_right_tab)
        secondTabView = topSecondTabView
        secondTabView?.setOnClickListener(this)
        contentView?.findViewById<View>(ViewIds5.expand_near)?.setOnClickListener(this)
        headerFrame?.setOnClickListener(this)

        // 二级Tab（区域）RecyclerView
        subTabRecyclerView = contentView?.findViewById(ViewIds5.rv_region)
        groupRecyclerView = contentView?.findViewById(ViewIds5.rv_group)
        subTabRecyclerView?.layoutManager = LinearLayoutManager(this.context)

        // 区域Tab适配器
        val regionTabAdapter = FilterTagAdapter()
        // Region tabs are shown by default, matching the first sport tab. The sport-tab listener
        // swaps in game tabs when position 2 is picked.
        regionAdapter = regionTabAdapter
        subTabRecyclerView?.adapter = regionTabAdapter
        regionAdapter?.setNewData(tabsOfRegion())
        // Selects row 0 so the highlighted region matches the selectedIndex of 0 that initData
        // loads.
        regionAdapter?.updateSelection(0)
        regionAdapter?.setOnItemClickListener { adapter, view, position ->
            this.onSubTabItemClick(adapter, view, position)
        }

        // 赛事组RecyclerView
        groupRecyclerView?.layoutManager = LinearLayoutManager(this.context)
    }

    /** 初始化Bottom Sheet的拖拽行为（上下拖拽展开/收起） */
    private fun initBottomSheetDrag() {
        // Follows the finger vertically with translationY. On release, it snaps the sheet open to
        // 0, collapses it to the header's bottom edge, or springs it back, depending on drag
        // distance and direction.
        bottomSheet?.setOnTouchListener(object : View.OnTouchListener {
            private val LIFT_SPEED_DP
                 = 1.5f
            private val ANIM_DURATION = 300L
            // Drag distance in pixels, measured from where the touch began. Beyond it, a release
            // snaps open or closed; shorter drags spring back.
            private val FILING_VALUE = 150f

            // Captured on ACTION_DOWN so that every MOVE and UP works from the offset since the
            // finger went down.
            private var startTranslationY = 0f
            private var startRawY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Lifts the sheet while it is touched and stops the parent from
                        // intercepting. Returning true claims the gesture, so MOVE and UP events
                        // reach this listener.
                        startRawY = event.rawY
                        startTranslationY = v.translationY
                        ViewCompat.setElevation(v, 16f)
                        ViewCompat.setTranslationZ(v, 16f)
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val view = dragHintView
                        if (view == null || view.visibility != View.VISIBLE) {
                            dragHintView?.visibility = View.VISIBLE
                        }
                        // Clamps translationY at 0 so the sheet cannot be pulled above its open
                        // position. For example, starting at 300 and moving up 400px gives -100,
                        // which is clamped to 0.
                        val offsetY = event.rawY - startRawY
                        if ((startTranslationY + offsetY) <= 0f) {
                            v.translationY = 0f
                        } else {
                            v.translationY = startTranslationY + offsetY
                        }
                        ViewCompat.setElevation(v, 0f)
                        ViewCompat.setTranslationZ(v, 0f)
                        Math.abs(v.translationY - startTranslationY)
                        // Returning false during MOVE lets the sheet's own onTouchEvent see the
                        // move events as well.
                        return false
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // For example, starting at 600 and releasing at 400 is a 200px upward
                        // move, which exceeds 150, so the sheet animates to 0. Releasing at 500 is
                        // only 100px with a non-zero start, so the sheet springs back to 600.
                        if (Math.abs(v.translationY - startTranslationY) > FILING_VALUE) {
                            if (v.translationY - startTranslationY < 0f) {
                                // 向上滑动 - 展开Sheet
                                ObjectAnimator.ofFloat(
                                    v, "translationY",
                                    v.translationY, 0f
                                ).setDuration(ANIM_DURATION).start()
                            } else {
                                // 向下滑动 - 收起Sheet
                                ObjectAnimator.ofFloat(
                                    v, "translationY",
                                    v.translationY, sheetHeader!!.bottom.toFloat()
                                ).setDuration(ANIM_DURATION).start()
                                dragHintView?.postDelayed({
                                    dragHintView?.visibility = View.GONE
                                }, ANIM_DURATION)
                            }
                        } else if (startTranslationY != 0f) {
                            // 滑动过小 - 回弹到初始位置
                            ObjectAnimator.ofFloat(
                                v, "translationY",
                                v.translationY, startTranslationY
                            ).setDuration(ANIM_DURATION).start()
                            dragHintView?.postDelayed({
                                dragHintView?.visibility = View.GONE
                            }, ANIM_DURATION)
                        } else {
                            // The sheet started fully open and moved only a little, so it animates
                            // back to 0 and the hint stays as it is.
                            ObjectAnimator.ofFloat(
                                v, "translationY",
                                v.translationY, startTranslationY
                            ).setDuration(ANIM_DURATION).start()
                        }
                        // Gives interception back to the parent once the gesture ends, whichever
                        // branch ran.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                    else -> return false
                }
            }
        })
    }

    /** 调整Bottom Sheet位置到头部下方 */
    private fun alignSheet() {
        // Sets the collapsed offset now and again 20ms later. If the header's bottom changes after
        // the next layout pass, the second call picks up the new value.
        bottomSheet?.translationY = sheetHeader!!.bottom.toFloat()
        bottomSheet?.postDelayed({
            this@MatchLibFragment2.alignBottomSheet()
        }, 20)
    }

    /** 校正Bottom Sheet的translationY */
    private fun alignBottomSheet() {
        bottomSheet?.translationY = sheetHeader!!.bottom.toFloat()
    }

    // ======================== 标题栏 ========================

    /** 标题栏按钮点击回调 */
    private fun onTitleBarAction(view: View?, action: Int, extra: String?) {

    }

    // ======================== 二级Tab点击 ========================

    /** 处理二级Tab（赛事组选择）的点击 */
    private fun onSubTabItemClick(adapter: Any?, view: View?, position: Int) {
        // Only the region branch stores selectedIndex, so initData later reloads the last region
        // and not the last game.
        regionAdapter?.updateSelection(position)
        // Highlighted items load groups by game code. Any other item loads the groups of the
        // region at its tab position, so the region order must match MatchLibViewModel2.regions.
        if (regionAdapter?.getItem(position)?.highlighted == true) {
            // 高亮项点击 - 加载该游戏的赛事
            viewModel!!.loadGroupsFor(
                sportCodeOf(regionAdapter?.getItem(position)?.label ?: ""),
                dragAdapter!!.getData()
            )
        } else {
            // 区域Tab点击 - 加载该区域的赛事组
            selectedIndex = position
            viewModel!!.loadGroups(tabAdapter!!.selectedIndex, position)
        }
    }

    // ======================== 数据观察者回调 ========================

    /** 赛事列表加载结果回调 */
    private fun applyLibList(res: Resource<List<MatchLib>>) {
        // On success the whole list becomes editLibs, and only entries with isEdit go into
        // followedTournaments. associateBy keeps the last entry when a tournamentId repeats. If
        // the drag adapter is not created yet, the grid is left untouched but the fields are still
        // updated.
        hidePlaceholderLoading()
        if (res.isSuccessed) {
            editLibs = res.data
            // 以tournamentId为键记录已编辑的赛事
            val map = editLibs?.filter { it.isEdit }?.associateBy { it.tournamentId }
            followedTournaments = map
            val adapter = dragAdapter ?: return
            // With showAllItems false, 2 entries show both and 7 entries show the first 3.
            if (showAllItems) {
                adapter.setNewData(editLibs)
            } else {
                val count = editLibs?.size ?: 0
                if (count >= 3) {
                    adapter.setNewData(editLibs?.subList(0, 3))
                } else {
                    adapter.setNewData(editLibs)
                }
            }
        } else {
            this@MatchLibFragment2.showPlaceholderError(res.errorMsg)
        }
    }

    /** 附近赛事回调 */
    private fun applyNearLibs(libs: MutableList<MatchLib>?) {
        // Changes the list it is given. Fewer than three entries are padded with isEmpty
        // placeholders up to nine: 2 real items get 7 blanks, 0 items get 9, and 3 to 8 items are
        // not padded. The padded list is kept in nearLibs for later expand and collapse clicks.
        hidePlaceholderLoading()
        val adapter = nearAdapter ?: return
        if (libs == null) return

        // 不足3个时补充空位至9个
        val itemCount = libs.size
        if (itemCount < 3) {
            val need = 9 - itemCount
            if (need >= 1) {
                for (i in 1..need) {
                    val lib = MatchLib()
                    lib.isEmpty = true
                    libs.add(lib)
                }
            }
        }

        nearLibs = libs

        // Keeps the current expand state when new data arrives, using the same 9 and 3 limits as
        // the expand_near click.
        if (nearExpanded) {
            // 已展开 - 最多显示9个
            nearAdapter?.setNewData(if (libs.size >= 9) libs.subList(0, 9) else libs)
        } else {
            // 收起状态 - 显示3个
            if (libs.size >= 3) {
                nearAdapter?.setNewData(libs.subList(0, 3))
            } else {
                nearAdapter?.setNewData(libs.subList(0, 9))
            }
        }
        nearAdapter?.notifyDataSetChanged()
    }

    /** 赛事组查询结果回调 */
    private fun onMatchListResult(res: Resource<List<MatchLibGroup>>) {
        // Hides the result placeholder first, then shows it again for empty or failed results.
        // Only non-empty success data reaches showGroups.
        hidePlaceholderLoading()
        resultPlaceholder!!.hide()
        if (res.isSuccessed) {
            val data = res.data
            if (data == null || data.isEmpty()) {
                // 显示空结果占位
                resultPlaceholder!!.visibility = View.VISIBLE
                resultPlaceholder!!.setEmptyImage(DrawableRes3.ic_empty_data)
                resultPlaceholder!!.showEmpty("\u6682\u65e0\u6570\u636e")
                return
            }

            resultPlaceholder!!.visibility = View.GONE
            // 标记已关注的赛事
            for (group in data) {
                if (group.isESport) {
                    // 电竞组直接判断
                    group.isFollow = if (followedTournaments?.containsKey(group.id) == true) 1 else 0
                } else {
                    // 普通组遍历标记子项
                    if (group.list != null) {
                        for (item in group.list) {
                            item.setFollow(followedTournaments?.containsKey(item.tournamentId) == true)
                        }
                    }
                }
            }
            // Passes the same list whose follow flags were just set above.
            this@MatchLibFragment2.showGroups(res.data)
        } else {
            // 加载失败 - 显示错误占位
            resultPlaceholder!!.visibility = View.VISIBLE
            resultPlaceholder!!.setEmptyImage(DrawableRes3.ic_load_failed)
            resultPlaceholder!!.showEmpty(res.errorMsg)
        }
    }

    /** 保存编辑提交结果回调 */
    private fun onSaveResult(res: Resource<String>) {
        // On success the grid leaves edit mode and its current order is pushed both to the view
        // model's cached copy and to MatchLibCache, so both hold what was just saved. On failure
        // the adapter stays in edit mode.
        hidePlaceholderLoading()
        if (res.isSuccessed) {
            this@MatchLibFragment2.setAdapterEditMode(false)
            showTip("\u64cd\u4f5c\u6210\u529f")
            // 同步缓存数据
            viewModel!!.updateCached(dragAdapter!!.getData())
            MatchLibCache.saveMatchLibs(dragAdapter!!.getData())
        } else {
            showTip("\u64cd\u4f5c\u5931\u8d25")
        }
    }

    // ======================== 点击回调 ========================

    /** 附近赛事Item点击 */
    private fun onNearItemClick(view: View?, position: Int) {
        // Ignores the blank placeholders added by applyNearLibs. Esports items pass id and sportId
        // along with a new ArrayList copy of the nearby list. Other sports open the detail page
        // with sportId, id and currentSeasonId converted to strings.
        val item = nearAdapter!!.getItem(position) as MatchLib? ?: return
        if (item.isEmpty) return
        if (item.sportType == MatchEnum.DOTA.code
            || item.sportType == MatchEnum.CS.code
            || item.sportType == MatchEnum.LOL.code
            || item.sportType == MatchEnum.KOG.code
        ) {
            // 电竞 - 跳转电竞详情页
            MatchRouter.openGameDetail(
                this.activity,
                item.id,
                item.sportId,
                true,
                ArrayList<MatchLib?>(nearAdapter!!.getData())
            )
            return
        }
        // 普通运动 - 跳转赛事详情页
        MatchDetailNavigator.openMatchDetail(
            this.activity, MatchLibDetailParams(
                item.sportId,
                item.id.toString(),
                item.currentSeasonId.toString()
            )
        )
    }

    /** 已关注赛事Item点击 */
    private fun onFollowedItemClick(view: View?, position: Int) {
        // Unlike the nearby handler, this uses tournamentId, sportType and seasonId. It hands over
        // the adapter's own list through a cast instead of a copy.
        val item = dragAdapter!!.getItem(position) as MatchLib? ?: return
        if (item.sportType == MatchEnum.DOTA.code
            || item.sportType == MatchEnum.CS.code
            || item.sportType == MatchEnum.LOL.code
            || item.sportType == MatchEnum.KOG.code
        ) {
            MatchRouter.openGameDetail(
                this.activity,
                item.tournamentId,
                item.sportType,
                true,
                dragAdapter!!.getData() as ArrayList<MatchLib?>
            )
            return
        }
        MatchDetailNavigator.openMatchDetail(
            this.activity, MatchLibDetailParams(
                item.sportType,
                item.tournamentId.toString(),
                item.seasonId.toString()
            )
        )
    }

    /** 普通赛事Item点击 */
    private fun onMatchItemClick(view: View?, position: Int) {
        // Routes the same way as onFollowedItemClick: esports codes go to the game detail page
        // with tournamentId, and everything else goes to the match detail page with seasonId.
        val item = dragAdapter!!.getItem(position) as MatchLib? ?: return
        if (item.sportType == MatchEnum.DOTA.code
            || item.sportType == MatchEnum.CS.code
            || item.sportType == MatchEnum.LOL.code
            || item.sportType == MatchEnum.KOG.code
        ) {
            // 电竞 - 跳转电竞详情页
            MatchRouter.openGameDetail(
                this.activity,
                item.tournamentId,
                item.sportType,
                true,
                dragAdapter!!.getData() as ArrayList<MatchLib?>
            )
            return
        }
        // 普通运动 - 跳转赛事详情页
        MatchDetailNavigator.openMatchDetail(
            this.activity, MatchLibDetailParams(
                item.sportType,
                item.tournamentId.toString(),
                item.seasonId.toString()
            )
        )
    }

    /** 取消关注按钮点击 */
    private fun onUnfollowClick(view: View, position: Int) {
        // Acts only on the unfollow icon. The item is marked unfollowed and removed from the grid
        // locally. Nothing is saved until editing ends and confirmSaveEdit compares the list.
        if (view.id != ViewIds5.iv_unfollow) return
        val item = dragAdapter!!.getItem(position) as MatchLib? ?: return
        item.setFollow(false)
        dragAdapter!!.remove(position)
    }

    /** 换肤事件回调 */
    private fun onSkinChanged(skin: String?) {
        subTabAdapter?.notifyDataSetChanged()
    }

    /** 用户登录成功回调 */
    private fun onUserLogin(userInfo: UserInfo?) {
        // Takes the adapter out of edit mode before the reload. updateLoginViews then runs again
        // after the call inside initData.
        this@MatchLibFragment2.setAdapterEditMode(false)
        this.initData()
        this.updateLoginViews()
    }

    /** 用户登出回调 */
    private fun onLogout(logout: LogoutEvent?) {
        this@MatchLibFragment2.setAdapterEditMode(false)
        this.initData()
    }

    /** 联赛关注变更回调 */
    private fun onLeagueAttentionChanged(event: LeagueAttentionEvent?) {
        this@MatchLibFragment2.setAdapterEditMode(false)
        this.initData()
    }

    /** 热门赛程变更回调 */
    private fun onHotScheduleChanged(event: Long?) {
        // The cache read and grid refresh happen in SelectCacheTask; this method only starts the
        // task.
        AsyncExecutor.execute(SelectCacheTask(this))
    }

    // ======================== 赛事库组展示回调 ========================

    /** 展示赛事组层级 */
    private fun showGroups(groups: List<MatchLibGroup>?) {
        // Assigns the adapter on every call, replaces its data, then realigns the sheet to the
        // header's bottom edge.
        groupRecyclerView?.adapter = groupAdapter
        groupAdapter.setNewData(groups)
        this.alignSheet()
    }

    /** 切换编辑/完成按钮的显示 */
    private fun setEditing(isEdit: Boolean) {
        // Changes only the two buttons. Callers that also need the grid to change call
        // setAdapterEditMode separately.
        if (isEdit) {
            editButton?.visibility = View.GONE
            cancelButton?.visibility = View.VISIBLE
        } else {
            editButton?.visibility = View.VISIBLE
            cancelButton?.visibility = View.GONE
        }
    }

    /** 根据登录状态切换视图 */
    private fun updateLoginViews() {
        // Chooses the layout by whether getUserInfo is non-null, while initData picks the edit
        // button's visibility by isLogin.
        if (UserSession.getUserInfo() != null) {
            loggedInLayout?.visibility = View.VISIBLE
            loggedOutLayout?.visibility = View.GONE
        } else {
            loggedInLayout?.visibility = View.GONE
            loggedOutLayout?.visibility = View.VISIBLE
        }
    }

    // ======================== 编辑模式 ========================

    /** 检查是否有变更，显示保存确认弹窗 */
    fun confirmSaveEdit() {
        // Public entry point. When hasChanged reports no change, editing simply ends. Otherwise
        // one lazily created dialog is reused, a call made while it is showing is ignored, and the
        // listener is set again on each call.
        if (!viewModel!!.hasChanged(dragAdapter!!.getData())) {
            this@MatchLibFragment2.setAdapterEditMode(false)
            return
        }
        if (saveDialog == null) {
            saveDialog = ChoiceDialog(requireContext(), "\u662f\u5426\u4fdd\u5b58\u6b64\u6b21\u7f16\u8f91\u5185\u5bb9\uff1f")
        }
        val dialog = saveDialog!!
        if (dialog.isShowing) {
            return
        }
        saveDialog!!.setListener(object : ChoiceDialog.ChoiceListener {
            // Confirm dismisses the dialog, shows loading and saves the current grid. The adapter
            // leaves edit mode only when onSaveResult reports success.
            override fun onConfirm() {
                saveDialog!!.dismiss()
                this@MatchLibFragment2.showLoadingDialog()
                viewModel?.saveFollowed(dragAdapter!!.getData())
            }

            // Cancel leaves edit mode and reloads the followed list from the view model, which
            // throws away the local reordering and removals.
            override fun cancel() {
                saveDialog!!.dismiss()
                this@MatchLibFragment2.setAdapterEditMode(false)
                viewModel?.loadFollowed()
            }
        }
        )
        saveDialog?.show()
    }

    /** 设置拖拽Adapter的编辑模式 */
    private fun setAdapterEditMode(isEdit: Boolean) {
        // Throws if called before initTopViews has created dragAdapter.
        dragAdapter!!.setEditMode(isEdit)
    }

    // ======================== 工具方法 ========================

    /** 平滑滚动到指定位置 */
    private fun smoothScrollTo(recyclerView: RecyclerView, position: Int) {
        val scroller = SlowSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        recyclerView.layoutManager!!.startSmoothScroll(scroller)
    }

    // ======================== 切换 Tab ========================

    /** 切换底部Tab（左侧=拖拽区，右侧=普通区） */
    private fun switchTab(isLeft: Boolean) {
        // Left shows the drag panel and its indicator; right shows the normal panel and its
        // content. Only the right branch refreshes the logged-in and logged-out layouts.
        if (isLeft) {
            // 左侧 - 显示拖拽面板
            rootBackground?.background = ColorUtils3.getDrawable(context, DrawableRes3.bg_left_tab_selected)
            contentView?.findViewById<View>(ViewIds5.left_tab_indicator)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(ViewIds5.right_tab_content)?.visibility = View.GONE
            contentView?.findViewById<View>(ViewIds5.right_tab_indicator)?.visibility = View.GONE
            dragPanel?.visibility = View.VISIBLE
            normalPanel?.visibility = View.GONE
        } else {
            // 右侧 - 显示普通面板
            rootBackground?.background = ColorUtils3.getDrawable(context, DrawableRes3.bg_right_tab_selected)
            contentView?.findViewById<View>(ViewIds5.right_tab_indicator)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(ViewIds5.left_tab_indicator)?.visibility = View.GONE
            contentView?.findViewById<View>(ViewIds5.right_tab_content)?.visibility = View.VISIBLE
            dragPanel?.visibility = View.GONE
            normalPanel?.visibility = View.VISIBLE
            this.updateLoginViews()
        }
    }

    override fun onViewClick(view: View) {
        // no-op
    }
    // ======================== 内部类 ========================

    /** 从缓存恢复拖拽列表的异步任务 */
    private class SelectCacheTask internal constructor(val fragment: MatchLibFragment2)
        : ApiTask<String, List<MatchLib>>("") {

        /**
         * Reads the saved drag list from MatchLibCache. The input string is not used.
         */
        override fun doInBackground(input: String?): List<MatchLib> {
            val cached = MatchLibCache.getMatchLibs()
            return cached
        }

        /**
         * Pushes the cached list to the view model first and then to the drag grid, so both hold
         * the same restored order.
         */
        override fun onPostExecute(cached: List<MatchLib>) {
            fragment.viewModel!!.updateCached(cached)
            fragment.dragAdapter!!.setNewData(cached)
        }
    }

    /** 缩短滚动时间并对齐到顶部的平滑滚动 */
    private class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Scrolling takes 40% of the default time. For example, a distance the base class would
         * scroll in 100ms takes (100 × 0.4).toInt() = 40ms.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            return (super.calculateTimeForScrolling(dx) * 0.4f).toInt()
        }

        /**
         * Snaps the target item to the top of the list rather than scrolling only far enough to
         * bring it into view.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
