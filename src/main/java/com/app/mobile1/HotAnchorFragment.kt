/*
 * Shows one tournament's anchors as a featured live player card above a two-column grid of the
 * other anchors, with an optional slide-up panel that holds a ranking list and a flipping banner.
 * newInstance stores tournamentId, tabName and isShowBottom as arguments. initViewModel passes the
 * tournament to AnchorHotViewModel, and the later setup methods wire the views and subscribe to
 * its LiveData. For dataLiveData, the first anchor after sorting becomes currentAnchor and is
 * bound to the card and player, while the rest fill anchorList for the grid. LiveEventBus keys
 * drive skin changes, timed refreshes, reloads after login, panel closing and the guide, and the
 * panel state is posted so the main tab shadow stays in step.
 */
package com.app.mobile1

import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.anchor.AnchorHotInfoItem
import com.fennevo.mobile.anchor.AnchorInfo
import com.fennevo.mobile.anchor.ChildAnchor
import com.fennevo.mobile.baselib.data.UserInfo
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView
import com.fennevo.mobile.common.webview.LiveWebview
import com.fennevo.mobile.launcher.entity.LiveParams
import com.fennevo.mobile.main.home.adapter.FlipperBanner
import com.app.mobile.main.widget.expand.ExpandableRecyclerView
import com.app.mobile.main.widget.viewdrag.SlidingUpPanelLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.youth.banner.listener.OnPageChangeListener

/**
 * 热门主播Fragment
 * 显示热门赛事的主播直播信息，支持视频播放、排行榜等功能
 */
class HotAnchorFragment : BaseFragment6() {
    // 赛事ID
    private val tournamentId by lazy { arguments?.getString("tournamentId") }
    // 主播ViewModel
    private var presenter: AnchorHotViewModel? = null
    // 页面名称
    private val tabName by lazy { arguments?.getString("tabName") }
    // 是否显示底部
    private val showBottom by lazy { arguments?.getBoolean("isShowBottom") }
    // 浮层是否展开
    private var isPanelExpanded = false
    // 视频准备成功
    private var isVideoReady = true
    // 首次加载尚未完成
    private var isFirstLoad = true
    // 引导显示标记
    private var needGuide = true

    // 主播列表数据
    private val anchorList = ArrayList<AnchorInfo>()
    // 当前播放的主播信息
    private var currentAnchor: AnchorInfo? = null

    // 主播列表视图
    private val anchorLiveRv by lazy { findViewById<RecyclerView>(R.id.hall_rv) }
    // 主播列表适配器
    private val anchorAdapter by lazy { AnchorHotAdapter2(anchorList) }

    // 当前标签：1 热门，2 我关注的
    private var tabMode = 1
    // 顶部区Banner
    private val tvBanner by lazy { findViewById<FlipperBanner>(R.id.tvBanner) }
    // 顶排行榜适配器
    private val hotRankAdapter by lazy { AnchorLiveAdapter() }
    // 顶排行榜数据列表
    private val hotItems = ArrayList<AnchorHotInfoItem>()
    // 我关注的列表
    private val appointedItems = ArrayList<AnchorHotInfoItem>()

    // 刷新布局
    override fun getRefreshLayout() = findViewById<SmartRefreshLayout>(R.id.hall_swipeLayout)
    // 是否启用首次加载
    override fun isLazyLoad() = true
    // 获取布局ID
    override fun getLayoutId() = R.layout.fragment_anchor_host
    // 获取占位视图
    override fun getPlaceholderView() = findViewById<PlaceholderView>(R.id.placeholderView)

    // 主播卡片区
    private val anchorCard by lazy { findViewById<CardView>(R.id.anchor_card) }
    // 浮动区域
    private val slidingView by lazy { findViewById<LinearLayout>(R.id.sliding_view) }
    // 浮动视图容器
    private val slidingLayout by lazy { findViewById<SlidingUpPanelLayout>(R.id.sliding_layout) }
    // 内容容器
    private val flContent by lazy { findViewById<FrameLayout>(R.id.fl_content) }
    // 占位视图组件
    private val placeholder by lazy { findViewById<HomePlaceholderView>(R.id.placeholderView) }
    // 底部追加赛事布局
    private val bottomContent1 by lazy { findViewById<ConstraintLayout>(R.id.fragment_more_match_layout) }
    // 顶部赛事list
    private val bottomContent2 by lazy { findViewById<ConstraintLayout>(R.id.fragment_more_match_layout2) }
    // 浮层背景
    private val bgView by lazy {
        findViewById<View>(R.id.bg_view)
    }
    /**
     * Tapping this banner background toggles the panel open or closed (see setupListeners).
     */
    private val bannerBg by lazy {
        findViewById<View>(R.id.banner_bg)
    }
    // 播放器容器布局
    private val llLiveVideoContainer by lazy {
        // A click here opens currentAnchor's live room; the player itself is attached to
        // flLiveVideoContainer (video_container), not to this layout.
        findViewById<LinearLayout>(R.id.ll_live_video_container)
    }

    /**
     * Also runs from the placeholder button whenever its text is not the back-home label; anchors
     * are requested again only when the bottom panel is enabled.
     */
    override fun onRetry() {
        showPlaceholderLoading()
        presenter?.resumeLoading()
        if (showBottom!!)
            presenter?.loadAnchorLives()
    }

    /**
     * Pauses the view model's loading; initData and onRetry resume it before they request data.
     */
    override fun onResumeLoad() {
        super.onResumeLoad()
        presenter?.pauseLoading()
    }

    /**
     * Same as onRetry but without showing the loading placeholder.
     */
    override fun initData() {
        super.initData()
        presenter?.resumeLoading()
        if (showBottom!!)
            presenter?.loadAnchorLives()
    }

    /**
     * presenter must be assigned before setupListeners runs, because its observers attach through
     * presenter?. and would silently attach nothing while it is null.
     */
    override fun initViewModel() {
        super.initViewModel()
        presenter = getViewModel(AnchorHotViewModel::class.java)
        presenter?.tournamentId = tournamentId.toString()
    }

    override fun initView() {

        // Margin params are read once, edited in either branch, and written back after the branch.
        val cardParams = anchorCard.layoutParams as ViewGroup.MarginLayoutParams
        //根据参数决定是否显示底部浮层
        if (true == showBottom) {
            slidingView.visibility = View.VISIBLE
            //设置固定的阴影大小
            slidingLayout.shadowHeight = StringUtils6.dp2px(4)
            //设置浮层高度
            if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                // Panel height is 58dp with the European Cup skin and 36dp otherwise; the
                // skin-change observer repeats this choice.
                slidingLayout.panelHeight = StringUtils6.dp2px(58)
            } else {
                slidingLayout.panelHeight = StringUtils6.dp2px(36)
            }
            //设置底部距离 浮动高度的补偿
            flContent.setPadding(0, 0, 0, StringUtils6.dp2px(36))
            // The 16dp top margin for the card applies only while the panel is shown.
            cardParams.topMargin = StringUtils6.dp2px(16)
        } else {
            // With no bottom panel, shadow, panel height, bottom padding and card margin are all
            // set to zero, so the content uses the full height.
            slidingView.visibility = View.GONE
            slidingLayout.shadowHeight = StringUtils6.dp2px(0)
            slidingLayout.panelHeight = StringUtils6.dp2px(0)
            flContent.setPadding(0, 0, 0, 0)
            cardParams.topMargin = 0
        }
        // Reassigning layoutParams makes the card request a new layout with the changed margin.
        anchorCard.layoutParams = cardParams
        //布局完成后按皮肤更新阴影和占位背景
        slidingLayout.post {
            updatePlaceholderBackground()
        }
        initRefreshLayout()
        setRefreshEnabled(true)
        // Only pull-to-refresh is used; load-more stays off.
        setLoadMoreEnabled(false)
        //视频播放器初始化
        initVideo()
        // 初始化顶排行榜
        initTabs()
        // 设置并初始化 主播列表适配器
        anchorAdapter.setHasStableIds(true)
        // Two-column grid of the anchors other than the one shown on the card.
        anchorLiveRv.layoutManager = GridLayoutManager(context, 2)
        anchorLiveRv.adapter = anchorAdapter
        anchorLiveRv.isFocusable = false
    }

    /**
     * Registers bus observers, panel and click listeners, and the three view model observers; all
     * observers are bound to this fragment's lifecycle.
     */
    override fun setupListeners() {
        //浮层样式 更新监听
        val slidingViewParentLayout = findViewById<FrameLayout>(R.id.sliding_parent)
        // The panel background comes from the current skin here and is fetched again on every
        // KEY_SKIN_CHANGE event.
        slidingViewParentLayout.setBackground(
            ColorUtils3.getDrawable(
                context,
                DrawableIds.sliding_bg
            )
        )
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) {
            slidingViewParentLayout.background = ColorUtils3.getDrawable(context, DrawableIds.sliding_bg)
            // Night mode clears the placeholder background and day mode uses placeholder_bg, the
            // same rule as updatePlaceholderBackground.
            val r = if (AppConfig.getInstance().isNightMode) null
            else resources.getDrawable(DrawableIds.placeholder_bg)
            placeholder.setBgDraw(r)
            // The panel height is recomputed only while slidingLayout itself is visible.
            if (slidingLayout.visibility == View.VISIBLE) {
                //设置浮层高度
                if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                    slidingLayout.panelHeight = StringUtils6.dp2px(58)
                } else {
                    slidingLayout.panelHeight = StringUtils6.dp2px(36)
                }
            }
        }
        LiveEventBus.get("tab_select", String::class.java).observe(this) {
            // Reloads only when the selected tab is this fragment's tabName and a first result has
            // already arrived; isFirstLoad is cleared in the dataLiveData observer, so an early
            // selection does not send a second request.
            if (it == tabName && !isFirstLoad) {
                if (showBottom!!)
                    presenter?.loadAnchorLives()
            }
        }
        LiveEventBus.get("guide1_remove", String::class.java).observe(this) {
            // Ignored unless the fragment is resumed; it then highlights guide_target in a guide
            // page labelled anchor_guide2.
            if (!isResumed) return@observe
            needGuide = true
            val target = findViewById<View>(R.id.guide_target)
            val location = IntArray(2)
            // location holds the target's left and top in window pixels. For example, (20, 300)
            // with width 100 and height 50 gives a highlight RectF(20, 300, 120, 350).
            target.getLocationInWindow(location)
            RequestManagerProvider.with(this)
                .setLabel("anchor_guide2")
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + target.width).toFloat(), (location[1] + target.height).toFloat()),
                            HighlightShape.ShapeType.RECTANGLE, 0
                        )
                        .setLayoutRes(R.layout.view_guide_anchor_host)
                )
                .show()
        }
        //登录成功后刷新
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) {
            // After a login, anchor lives are reloaded only when the bottom panel is enabled.
            if (showBottom!!) {
                presenter?.loadAnchorLives()
            }
        }
        LiveEventBus.get("key_slide_view_close", Int::class.java).observe(this) {
            // Any post on this key collapses the panel; the Int payload is not read.
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        //对阴影区域的处理
        slidingLayout.setFadeOnClickListener {
            // Tapping the faded area above an open panel collapses it.
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        bannerBg.setOnClickListener {
            // COLLAPSED opens the panel; any other state collapses it.
            if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            } else {
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
        //浮层滑动与状态监听
        slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // The raw offset is forwarded on key_slide_up for other observers.
                LiveEventBus.get("key_slide_up", Float::class.java).post(slideOffset)
                // 0.5 is the switch point. At offset 0.3, bottomContent1 is visible,
                // bottomContent2 is invisible, isPanelExpanded is false and false is posted. At
                // 0.7, content1 is gone, content2 is visible and isPanelExpanded is true, but
                // nothing is posted here. The true value reaches KEY_MAIN_TAB_SHADOW only from
                // onResume or onHiddenChanged.
                bottomContent1.visibility = if (slideOffset < 0.5) {
                    isPanelExpanded = false
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
                        .post(isPanelExpanded)
                    View.VISIBLE
                } else {
                    isPanelExpanded = true
                    View.GONE
                }
                // INVISIBLE keeps bottomContent2's space, whereas bottomContent1 uses GONE.
                bottomContent2.visibility = if (slideOffset < 0.5) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                // EXPANDED switches to the expanded background and redraws the ranking list, and
                // COLLAPSED switches back. Other states leave the background unchanged.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingView?.let {
                        it.background = ColorUtils3.getDrawable(context, DrawableIds.sliding_expanded_bg)
                        hotRankAdapter.notifyDataSetChanged()
                    }
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingView?.let {
                        it.background = ColorUtils3.getDrawable(context, DrawableIds.sliding_collapsed_bg)
                    }
                }
            }
        })
        // Full reload result: it always ends loading and refresh and marks the first load done,
        // even on failure.
        presenter?.dataLiveData?.observe(this) {
            hidePlaceholderLoading()
            isFirstLoad = false
            getRefreshLayout().finishRefresh()
            getRefreshLayout().closeHeaderOrFooter()
            if (it.isSuccessed) {
                // The payload is cast directly to ArrayList<AnchorInfo>, because the iterator
                // removal below needs a mutable list.
                val data = it.data as ArrayList<AnchorInfo>
                if (!data.isEmpty()) {
                    anchorLiveRv.visibility = View.VISIBLE
                    //对主播做排行
                    presenter?.sortAnchors(data) {
                        // After sorting, the top anchor goes to the card and its first equal entry
                        // is removed from data, so it is not shown twice. For example, sorted [A,
                        // B, C] puts A on the card and [B, C] in the grid.
                        currentAnchor = data[0]
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val hallItem = iterator.next()
                            if (hallItem == currentAnchor) {
                                iterator.remove()
                                break
                            }
                        }
                        anchorList.clear()
                        anchorList.addAll(data)
                        anchorAdapter.notifyDataSetChanged()
                        // Runs after the grid list is filled, because playUrl may insert
                        // currentAnchor back at index 0 of anchorList when it cannot play.
                        bindAnchorInfo()
                    }
                } else {
                    // An empty result hides the card and the grid and shows the back-home button,
                    // with an icon chosen from tabName.
                    anchorCard.visibility = View.GONE
                    anchorLiveRv.visibility = View.GONE
                    showPlaceholderMessageAndButton("暂无数据，其他内容也精彩！", "返回首页")
                    getPlaceholderView().setEmptyImage(placeholder.getSportIconRes(tabName))
                }
            } else {
                anchorCard.visibility = View.GONE
                anchorLiveRv.visibility = View.GONE
                showPlaceholderError(it.errorMsg)
            }
        }
        // List-only result: anchorList is replaced with the non-null entries and sorted in place.
        // On failure it stays cleared and the grid is redrawn empty. currentAnchor and the card
        // are not touched here.
        presenter?.listLiveData?.observe(this) {
            hidePlaceholderLoading()
            getRefreshLayout().finishRefresh()
            getRefreshLayout().closeHeaderOrFooter()
            anchorList.clear()
            if (it.isSuccessed) {
                anchorList.addAll(it.data!!.filterNotNull())
                presenter?.sortAnchors(anchorList) {
                    anchorAdapter.notifyDataSetChanged()
                }
            } else {
                anchorAdapter.notifyDataSetChanged()
                // An error code of Int.MAX_VALUE ends load-more with the no-more-data state.
                if (it.errorCode == Int.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData()
                }
            }
        }
        anchorAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Only AnchorInfo items open a live room; other item types are ignored.
            if (item is AnchorInfo) {
                openAnchorLive(item)
            }
        }
        //浮层点击主播 跳转到直播间
        bgView.setOnClickListener {
            // Does nothing until bindAnchorInfo has had a currentAnchor set.
            currentAnchor?.let {
                openAnchorLive(it)
            }
        }
        //播放器点击
        llLiveVideoContainer.setOnClickListener {
            currentAnchor?.let {
                openAnchorLive(it)
            }
        }
        //5分钟刷新 更新主播信息
        LiveEventBus.get("KEY_REFRESH_RATE_300S", Placeholder::class.java)
            .observe(this) {
                // The 300-second refresh acts only when the panel is enabled and the fragment is
                // resumed.
                if (showBottom!! && isResumed) {
                    presenter?.loadAnchorLives()
                }
            }
        // For each ranking item, two ChildAnchor entries flagged true and false are appended, both
        // sharing item.anchorList. childAnchors is cast to ArrayList, so it must be mutable. Items
        // whose userIsAppointment is exactly true are also collected into appointedItems; null
        // counts as not appointed.
        presenter?.anchorHotLiveData?.observe(this) {
            if (it.isSuccessed) {
                val list: List<AnchorHotInfoItem> = it.data!!.filterNotNull()
                appointedItems.clear()
                for (item in list) {
                    (item.childAnchors as ArrayList).add(
                        ChildAnchor(
                            true,
                            item.anchorList
                        )
                    )
                    (item.childAnchors as ArrayList).add(
                        ChildAnchor(
                            false,
                            item.anchorList
                        )
                    )
                    if (item.userIsAppointment == true) {
                        appointedItems.add(item)
                    }
                }
                hotItems.clear()
                hotItems.addAll(list)
                // tabMode picks the list fed to the ranking adapter, the empty state and the
                // banner. For example, with 5 items of which 2 are appointed, tabMode 2 shows 2
                // entries in each.
                if (tabMode == 1) {
                    hotRankAdapter.setDatas(hotItems)
                    updateEmptyState(hotItems)
                    tvBanner?.setAdapter(AnchorHotBannerAdapter(hotItems))
                } else {
                    hotRankAdapter.setDatas(appointedItems)
                    updateEmptyState(appointedItems)
                    tvBanner?.setAdapter(AnchorHotBannerAdapter(appointedItems))
                }
                // Stop, then start, restarts flipping with the newly set adapter.
                tvBanner?.stop()
                tvBanner?.start()
            }
        }
        tvBanner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    // Positions outside 0..realCount-1 are ignored; with realCount 3, position 3
                    // returns early. A valid page increments that item's countIndex and redraws
                    // the banner. Any exception, such as a different adapter type failing the
                    // cast, is swallowed.
                    val adapter = tvBanner?.adapter as AnchorHotBannerAdapter
                    if (position > adapter.realCount - 1 || position < 0) {
                        return
                    } else {
                        val itemData = adapter.getData(position) as AnchorHotInfoItem
                        itemData.countIndex = itemData.countIndex + 1
                        tvBanner?.adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //自动刷新 更新主播列表
        LiveEventBus.get("KEY_REFRESH_RATE_180S", Placeholder::class.java)
            .observe(this) {
                // The 180-second refresh calls reload whenever the fragment is resumed, whether or
                // not showBottom is set.
                if (isResumed)
                    presenter?.reload()
            }
        //空布局 重新加载
        placeholder.setPageErrorRetryListener {
            // The button text decides the action: the back-home label, set for an empty result,
            // switches the main tab to "全部"; any other text retries.
            if ("返回首页" == (it as TextView).text.toString()) {
                LiveEventBus.get("switch_tab_event", String::class.java)
                    .post("全部")
            } else
                onRetry()
        }

    }

    override fun beforeInit() {
        super.beforeInit()
    }

    /**
     * Banner, player and web view are torn down before super, while the view hierarchy still
     * exists.
     */
    override fun onDestroyView() {
        tvBanner?.stop()
        tvBanner?.destroy()
        videoView?.release()
        liveWebview?.webView?.destroy()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, the stored panel state is re-posted so the main tab shadow matches
        // this fragment.
        if (!hidden)
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
                .post(isPanelExpanded)
    }

    override fun onPause() {
        super.onPause()
        // Global render mode is set to 1 while paused and back to 0 in onResume.
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden)
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
                .post(isPanelExpanded)
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        // The player is released, then reattached to the card only if the last bind succeeded
        // (isVideoReady). League robots get no controller. Otherwise playback restarts only if
        // VideoPlayHelper.canPlay agrees and a first result has arrived.
        videoView?.release()
        if (videoView != null && isVideoReady) {
            attachView(flLiveVideoContainer, videoView)
            if (isLeagueRobot)
                videoView?.setVideoController(null)
            else {
                videoView?.setVideoController(anchorVideoController)
                if (VideoPlayHelper.canPlay(videoView) && !isFirstLoad)
                    videoView?.start()
            }
        }
        if (isLeagueRobot)
            videoView?.setMute(true)
        // At night the shadow is forced to 0; in day mode a zero shadow is restored to 4dp when
        // the panel is enabled, or left at 0 when it is not.
        if (AppConfig.getInstance().isNightMode) {
            if (slidingLayout.shadowHeight != 0) {
                slidingLayout.shadowHeight = 0
            }
        } else {
            if (slidingLayout.shadowHeight == 0) {
                slidingLayout.shadowHeight = StringUtils6.dp2px(if (true == showBottom) 4 else 0)
            }
        }
    }

    /**
     * Applies night or day styling to the panel shadow and placeholder; it is called once, after
     * the first layout.
     */
    private fun updatePlaceholderBackground() {
        if (AppConfig.getInstance().isNightMode) {
            slidingLayout.shadowHeight = 0
            placeholder.setBgDraw(null)
        } else {
            placeholder.setBgDraw(resources.getDrawable(DrawableIds.placeholder_bg))
            slidingLayout.shadowHeight = StringUtils6.dp2px(if (true == showBottom) 4 else 0)
        }
    }

    // 初始化视频
    private fun initVideo() {
        // Creates the player, the web view used as a mask for league robots, and the controller.
        // Lock, rotation, seeking and gestures are disabled, and cutout adaptation is enabled.
        videoView = DanmukuVideoView(context)
        liveWebview = LiveWebview(context)
        anchorVideoController = HotAnchorVideoController(context)
        val prepareView = MatchPrepareView(context)
        val errorView = MatchErrorView(context)
        anchorVideoController?.apply {
            showLock(false)
            setEnableOrientation(false)
            setAdaptCutout(true)
            setCanChangePosition(false)
            setGestureEnabled(false)
            //准备和错误布局
            addControlComponent(prepareView, errorView)
        }
        videoView!!.videoController = anchorVideoController
        //播放器
        attachView(findViewById<ViewGroup>(R.id.video_container), videoView)
    }

    // 是否球赛机器人
    private var isLeagueRobot = false
    /**
     * Null until initVideo runs, so lifecycle methods reach it through ?.
     */
    private var videoView: DanmukuVideoView? = null
    private var liveWebview: LiveWebview? = null
    private var anchorVideoController: HotAnchorVideoController? = null

    /**
     * A View can have only one parent, and addView on a view that still has one throws
     * IllegalStateException, so it is detached first. If either argument is null, nothing happens.
     */
    private fun attachView(container: ViewGroup?, view: View?) {
        if (container != null && view != null) {
            view.parent?.apply {
                if (this is ViewGroup) {
                    this.removeView(view)
                }
            }
            container.addView(view)
        }
    }

    /**
     * Stream source for the current anchor; it is replaced on every bind.
     */
    private var player: DefinitionSource? = null

    /**
     * 绑定主播信息
     */
    private fun bindAnchorInfo() {
        // Does nothing while currentAnchor is null; otherwise it fills the card text, loads the
        // avatar at 32dp square and starts a stream.
        currentAnchor?.let {
            tvTeamName.text = it.title
            tvNick.text = it.nickName
            val width = ResourceUtils.getDimension(DimenIds2.dp_32).toInt()
            val height = ResourceUtils.getDimension(DimenIds2.dp_32).toInt()
            ImageLoader.loadResizedPlaceholderImage(
                context, it.headImageUrl, ivPhoto,
                width, height
            )
            // anchorHot is parsed to a number before it is formatted for display.
            tvFollowNum.text = NumberFormatter.format(NumberUtils.parse(it.anchorHot))
            //加载视频
            val playAddr = it.playAddr
            val isRobot = it.isRobot == 1
            // isLeagueRobot is true when the anchor's league id, as a string, is blocked in
            // BookMatchCache. playUrl and onResume then show the animation web view, muted,
            // instead of playing the stream.
            isLeagueRobot = BookMatchCache.isBlocked("" + it.leagueId)
            // Robot anchors (isRobot == 1) play the source's default URL with a Referer header set
            // to the app URL.
            if (isRobot) {
                player = RobotVideoSource().apply {
                    setPlayAddr(playAddr)
                }
                val headers = HashMap<String, String>()
                headers["Referer"] = DomainManager.getInstance().appUrl
                playUrl(player?.getDefaultUrl(), headers)
            } else {
                player = LiveDefinitionLoader().apply {
                    setPlayAddr(playAddr)
                }
                //未登录优先高清，取不到则用原画质；已登录直接原画质
                val url = if (!UserSession.isLogin()) {
                    val high = player?.getUrl("高清")
                    if (TextUtils.isEmpty(high)) {
                        player?.getUrl("原画质")
                    } else {
                        high
                    }
                } else
                    player?.getUrl("原画质")
                playUrl(url, null)
            }
        }
    }

    /**
     * Shows either the ranking list or the empty frame, never both.
     */
    private fun updateEmptyState(list: List<AnchorHotInfoItem>) {
        if (list.isEmpty()) {
            anchorRv.visibility = View.GONE
            flEmpty.visibility = View.VISIBLE
        } else {
            anchorRv.visibility = View.VISIBLE
            flEmpty.visibility = View.GONE
        }
    }

    // 播放
    private fun playUrl(url: String?, headers: Map<String, String>?) {
        // An empty URL, or a fragment that is not resumed, counts as unplayable. The card is
        // hidden, isVideoReady is cleared so onResume will not reattach the player, and
        // currentAnchor is put back at the front of the grid. For example, [B, C] becomes [A, B,
        // C].
        if (!isResumed || TextUtils.isEmpty(url)) {
            currentAnchor?.let {
                isVideoReady = false
                anchorCard.visibility = View.GONE
                videoView?.release()
                videoView?.removeMask()
                anchorList.add(0, it)
                anchorAdapter.notifyDataSetChanged()
            }
        } else if (url != null) {
            anchorCard.visibility = View.VISIBLE
            isVideoReady = true
            videoView?.release()
            videoView?.let {
                it.removeMask()
                attachView(flLiveVideoContainer, it)
                // League robots skip setUrl and start: the player gets no controller and a black
                // web view loads animUrl, if present, as its mask.
                if (isLeagueRobot) {
                    it.setVideoController(null)
                    liveWebview?.setBackgroundColor(Color.BLACK);
                    if (!TextUtils.isEmpty(currentAnchor?.animUrl))
                        liveWebview?.loadUrl(currentAnchor?.animUrl)
                    it.addMask(liveWebview)
                } else {
                    it.setVideoController(anchorVideoController)
                    it.setUrl(url, headers)
                    it.start()
                }
            }
            if (isLeagueRobot)
                videoView?.setMute(true)
        }
    }

    // 打开主播直播间
    private fun openAnchorLive(it: AnchorInfo) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the live activity to the
        // front instead of stacking a new one.
        val params = LiveParams().apply {
            anchorId = it.anchorId
            flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        LiveNavigator.start(this, params)
    }

    // 顶部排行榜
    // tab1相关控件
    private val tvTeamName by lazy { findViewById<TextView>(R.id.team_name) }
    private val tvNick by lazy { findViewById<TextView>(R.id.anchor_name) }
    private val tvFollowNum by lazy { findViewById<TextView>(R.id.num) }
    private val ivPhoto by lazy { findViewById<ImageView>(R.id.anchor_logo) }
    /**
     * Same view id that initVideo attaches the player to; playUrl and onResume reattach it here.
     */
    private val flLiveVideoContainer by lazy { findViewById<FrameLayout>(R.id.video_container) }

    //tab2相关控件
    private val flEmpty by lazy { findViewById<FrameLayout>(R.id.fl_empty) }
    /**
     * Ranking list fed by hotRankAdapter; updateEmptyState toggles it against flEmpty.
     */
    private val anchorRv by lazy { findViewById<ExpandableRecyclerView>(R.id.hot_tab2) }

    /**
     * Clicking either title sets tabMode to 1 and reloads. Clicking either eye icon sets tabMode 2
     * and reloads only when logged in; otherwise it opens login and leaves the tab unchanged. Both
     * titles start selected.
     */
    private fun initTabs() {
        val tvTitle1 = findViewById<TextView>(R.id.title_tab1)
        val tvTitle2 = findViewById<TextView>(R.id.title_tab2)
        val textTitle1 = findViewById<TextView>(R.id.hot_title1)
        val textTitle2 = findViewById<TextView>(R.id.hot_title2)
        val textEmpty = findViewById<TextView>(R.id.text_empty)

        val ivShow1 = findViewById<ImageView>(R.id.iv_show_rank_tab1)
        val ivShow2 = findViewById<ImageView>(R.id.iv_show_rank_tab2)
        tvTitle1.isSelected = true
        tvTitle2.isSelected = true
        tvTitle1.setOnClickListener {
            presenter?.loadAnchorLives()
            tabMode = 1
            textTitle1.text = "热门球队"
            textTitle1.visibility = View.GONE
            textTitle2.text = "热门球队"
            textEmpty.text = "暂无数据"
            tvTitle1.isSelected = true
            ivShow1.isSelected = false
            tvTitle2.isSelected = true
            ivShow2.isSelected = false
        }
        tvTitle2.setOnClickListener {
            presenter?.loadAnchorLives()
            tabMode = 1
            textTitle1.text = "热门球队"
            textTitle1.visibility = View.GONE
            textTitle2.text = "热门球队"
            textEmpty.text = "暂无数据"
            tvTitle1.isSelected = true
            ivShow1.isSelected = false
            tvTitle2.isSelected = true
            ivShow2.isSelected = false
        }
        ivShow2.setOnClickListener {
            if (presenter?.isLoggedIn() == true) {
                presenter?.loadAnchorLives()
                tabMode = 2
                textTitle1.text = "我关注的球队"
                textTitle2.text = "我关注的球队"
                textEmpty.text = "您还未预约或收藏赛事"
                tvTitle1.isSelected = false
                ivShow1.isSelected = true
                tvTitle2.isSelected = false
                ivShow2.isSelected = true
            } else {
                presenter?.navigateToLogin(context)
            }
        }
        ivShow1.setOnClickListener {
            if (presenter?.isLoggedIn() == true) {
                presenter?.loadAnchorLives()
                tabMode = 2
                textTitle1.text = "我关注的球队"
                textTitle2.text = "我关注的球队"
                textEmpty.text = "您还未预约或收藏赛事"
                tvTitle1.isSelected = false
                ivShow1.isSelected = true
                tvTitle2.isSelected = false
                ivShow2.isSelected = true
            } else {
                presenter?.navigateToLogin(context)
            }
        }
        val banner = findViewById<FlipperBanner>(R.id.tvBanner)
        // Users cannot swipe the banner; pages change only through start.
        banner.setUserInputEnabled(false)
        anchorRv.layoutManager = LinearLayoutManager(context)
        anchorRv.adapter = hotRankAdapter
        ViewTracker.attachShockListeners(tvTitle1)
        ViewTracker.attachShockListeners(tvTitle2)
        ViewTracker.attachShockListeners(ivShow1)
        ViewTracker.attachShockListeners(ivShow2)
    }
    companion object {

        /**
         * The keys match the lazy argument readers at the top of the class; isShowBottom decides
         * the panel setup and whether anchor lives are loaded.
         */
        @JvmStatic
        fun newInstance(tournamentId: String, isShowBottom: Boolean, tabName: String?): HotAnchorFragment {
            val args = Bundle()
            args.putString("tournamentId", tournamentId)
            args.putString("tabName", tabName)
            args.putBoolean("isShowBottom", isShowBottom)
            val fragment = HotAnchorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
