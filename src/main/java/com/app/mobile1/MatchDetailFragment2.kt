/*
 * Shows the detail panel for one match. initView reads the match item and sportType from the
 * arguments, the view model loads a PtMatchBean by match id, and bindMatch writes it into five
 * PtTextView rows plus the analysis text. Loads start from initData on refresh, on placeholder
 * retry and after login, while the first onResume calls loadSuggestion. Both detail observers
 * close the refresh header, bind the result and show the empty state if nothing has been bound.
 * Sport type 1 picks one label set and shows the corner row; other values switch some labels and
 * hide it.
 */
package com.app.mobile1

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.baselib.api.data.PtMatchBean
import com.fennevo.mobile.baselib.data.UserInfo
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView
import com.fennevo.mobile.kqd.data.MatchItemBean
import com.fennevo.mobile.kqd.ui.detail.widget.PtTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** 赛事详情模块 */
class MatchDetailFragment2 : BaseFragment6() {
    companion object {
        fun newInstance(bean: MatchItemBean?, sportType: Int): MatchDetailFragment2 {
            val fragment = MatchDetailFragment2()

            val bundle = Bundle()
            bundle.putParcelable("matchItem", bean)
            bundle.putInt("sportType", sportType)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId(): Int = LayoutIds6.jp5

    var smartRefresh: SmartRefreshLayout? = null
        private set
    private var placeholder: PlaceholderView? = null

    /**
     * Both getters force-unwrap views found in initView, so calling either one earlier throws a
     * NullPointerException.
     */
    override fun getRefreshLayout(): SmartRefreshLayout = smartRefresh!!
    override fun getPlaceholderView(): PlaceholderView = placeholder!!

    /** 加入会员 */
    private var memberButton: TextView? = null
    private var analysisText: TextView? = null
    private var titleText: TextView? = null

    private var cornerText: PtTextView? = null
    private var adhText: PtTextView? = null
    private var headerText: PtTextView? = null
    private var scoreText: PtTextView? = null
    private var totalText: PtTextView? = null

    private var matchItem: MatchItemBean? = null
    /**
     * Copied from the bundled match item; while it is null, initData, the login handler and
     * onResume start no request.
     */
    var matchId: Int? = null
        private set
    /**
     * Stays 1 only when there are no arguments; otherwise initView overwrites it with getInt,
     * which yields 0 for a missing key.
     */
    private var sportType = 1

    /**
     * Created on first access through getViewModel and cast to MatchDetailViewModel2, so the cast
     * fails if another type comes back.
     */
    val ptMatchVm: MatchDetailViewModel2 by lazy {
        getViewModel(MatchDetailViewModel2::class.java) as MatchDetailViewModel2
    }

    private var matchBean: PtMatchBean? = null

    /**
     * Starts true so that the first onResume calls loadSuggestion once; nothing in this class sets
     * it back to true.
     */
    private var isDataFetched = true

    /**
     * Stays false once a bean has been bound, because bindMatch ignores a later null bean and
     * keeps the previous one.
     */
    fun isMatchEmpty(): Boolean = matchBean == null

    override fun initViewModel() {
        super.initViewModel()
        ptMatchVm.setLifecycleOwner(this)
    }

    override fun initView() {
        smartRefresh = findViewById(ViewIds4.dkn) as SmartRefreshLayout?
        memberButton = findViewById(ViewIds4.dk2) as TextView?
        analysisText = findViewById(ViewIds4.c05) as TextView?
        titleText = findViewById(ViewIds4.j27) as TextView?
        placeholder = findViewById(ViewIds4.ce) as PlaceholderView?

        cornerText = findViewById(ViewIds4.c09) as PtTextView?
        adhText = findViewById(ViewIds4.czr) as PtTextView?
        headerText = findViewById(ViewIds4.czq) as PtTextView?
        scoreText = findViewById(ViewIds4.cz4) as PtTextView?
        totalText = findViewById(ViewIds4.c0v) as PtTextView?

        initRefreshLayout()
        arguments?.let {
            sportType = it.getInt("sportType")
            matchItem = it.getParcelable("matchItem")
            matchId = matchItem?.matchId
        }

        smartRefresh?.setEnableLoadMore(false)

        titleText?.text = StringConstants.PT_RESULT_DIALOG_TITLE
        (findViewById(ViewIds4.c03) as TextView).text = StringConstants.PT_RESULT_LABEL
        (findViewById(ViewIds4.dky) as TextView).text = StringConstants.tipLabel

        findViewById<RelativeLayout>(ViewIds4.dkc)

        placeholder?.setPageErrorRetryListener { initData() }
    }

    override fun onResume() {
        super.onResume()
        if (isDataFetched) {
            isDataFetched = false
            matchId?.let { ptMatchVm.loadSuggestion(it.toString()) }
        }
    }

    override fun isLazyLoad(): Boolean = true

    override fun initObservers() {
        // Observer for the main load: it ends the loading and refresh indicators, then either
        // binds the result or shows an error.
        ptMatchVm.matchDetail.observe(this, object : ResultObserver2<PtMatchBean?>() {
            override fun onError(code: Int, msg: String?) {
                hidePlaceholderLoading()
                smartRefresh?.closeHeaderOrFooter()
                // For code 133000 the dkc layout is shown instead of the error placeholder; any
                // other code hides that layout and shows msg.
                if (code == 133000) {
                    (findViewById(ViewIds4.dkc) as RelativeLayout).isVisible = true
                } else {
                    (findViewById(ViewIds4.dkc) as RelativeLayout).isVisible = false
                    showPlaceholderError(msg)
                }
            }

            override fun onSuccess(bean: PtMatchBean?) {
                hidePlaceholderLoading()
                (findViewById(ViewIds4.dkc) as RelativeLayout).isVisible = false
                smartRefresh?.closeHeaderOrFooter()
                bindMatch(bean)
                // The empty state appears only if no bean has ever been bound, for example when
                // the first response carries a null bean.
                if (isMatchEmpty())
                    showEmptyState()
            }
        })
        // Second source of match data: unlike matchDetail, it leaves the placeholder loading state
        // alone and passes errors to the base ResultObserver2 handling.
        ptMatchVm.detailResult.observe(this, object : ResultObserver2<PtMatchBean?>() {
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                smartRefresh?.closeHeaderOrFooter()
                if (isMatchEmpty())
                    showEmptyState()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: PtMatchBean?) {
                smartRefresh?.closeHeaderOrFooter()
                bindMatch(bean)
                if (isMatchEmpty())
                    showEmptyState()
            }
        })

        // Each successful keywordResult posts false on KEY_MATCH_AI_STATUS through
        // AiStatusObserver.
        ptMatchVm.keywordResult.observe(this, AiStatusObserver())


        memberButton?.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("ischangeDailyTask", true)
            }
            Router.openWithBundle(activity, bundle, "/USER/MyMemberActivity")
        }

        // A login success event repeats the initData load, with the loading placeholder, when a
        // match id is known.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) {
            val id = matchId
            if (id != null) {
                showPlaceholderLoading()
                ptMatchVm.loadMatchDetail(id.toString())
            }
        }
    }

    override fun onRefresh() {
        initData()
    }

    public override fun initData() {
        val id = matchId
        if (id != null) {
            showPlaceholderLoading()
            ptMatchVm.loadMatchDetail(id.toString())
        }
    }

    fun bindMatch(bean: PtMatchBean?) {
        if (bean == null) return
        // The tip shows only when times is non-empty and not "-1"; times fills the %s slot
        // unchanged.
        if (!TextUtils.isEmpty(bean.times) && !TextUtils.equals("-1", bean.times)) {
            showTip(
                String.format(
                    "\u672c\u6708\u53ef\u67e5\u770bAI" + StringConstants.aiFeatureName + "\u6b21\u6570\u8fd8\u5269 %s \u6b21",
                    bean.times
                )
            )
        }
        //赋值bean
        matchBean = bean

        // The last argument numbers the rows 0 to 4 in call order; sportType 1 chooses jvf over
        // jvt for the header title.
        headerText?.bindData(bean, getString(if (sportType == 1) StringRes5.jvf else StringRes5.jvt), "", 0)
        // The score value puts the home score first, so 2 and 1 give "2 - 1"; the corner row uses
        // the same layout.
        scoreText?.bindData(bean, getString(StringRes5.jva), "${bean.homeTeamScore} - ${bean.awayTeamScore}", 1)
        adhText?.bindData(
            bean,
            if (sportType == 1) StringConstants.PTV_THREE_TITLE else StringConstants.PTV_THREE_TITLE_OTHER,
            "${bean.adHText}",
            2
        )
        cornerText?.bindData(
            bean,
            getString(StringRes5.jvx),
            "${bean.homeTeamCorner} - ${bean.awayTeamCorner}",
            3
        )
        cornerText?.isVisible = sportType == 1
        val homeTeamScore=bean.homeTeamScore
        val awayTeamScore=bean.awayTeamScore

        // If the scores are numeric, 2 and 1 give "3", which formatScore wraps in a sport-specific
        // string.
        totalText?.bindData(
            bean,
            getString(if (sportType == 1) StringRes5.jvw else StringRes5.jvg),
            formatScore((homeTeamScore + awayTeamScore).toString()),
            4
        )

        analysisText?.text = bean.analysis
    }

    /**
     * Fills score into string jvc for sportType 1, or into jvn for any other sport type, using
     * String.format.
     */
    fun formatScore(score: String): String {
        return if (sportType == 1) String.format(
            ResourceUtils.getString(StringRes5.jvc),
            score
        ) else String.format(
            ResourceUtils.getString(StringRes5.jvn),
            score
        )
    }
}
