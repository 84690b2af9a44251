/*
 * Keeps the live-list filter state in KvStorage and refreshes it from the server. reportActiveUser
 * sends a request to the report endpoint and, on success, chains into queryGreenLiveStatus. That
 * call fetches a GreenLiveQueryBean and stores three values: a not-green flag under KEY_URL_PATH,
 * a shield flag, and the listType. It then posts to two LiveEventBus channels. loadGreenLiveStatus
 * and isGreenLiveHidden read the stored listType back, with a default that depends on restricted
 * mode.
 */
package com.app.mobile1

import android.annotation.SuppressLint
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailRecommendEntity
import com.fennevo.mobile.kqd.data.GreenLiveQueryBean

object GreenLiveManager {

    // region 常量与URL
    private val GREEN_LIVE_QUERY_URL = "${StringConstants.SERVICE_PREFIX}-support/active/user/notGreenLiveQuery/v2"
    private val REPORT_URL = "${StringConstants.SERVICE_PREFIX}-support/active/user/report"

    private const val KEY_URL_PATH = "KEY_URL_Green_Live_Query_Path"
    private const val KEY_SHIELDED = "KEY_IS_SHIELDED"
    private const val KEY_LIST_TYPE = "KEY_LIST_TYPE"

    private const val NOT_GREEN_LIVE_VALUE = 0
    private const val SHIELDED_VALUE_TRUE = 1
    // endregion

    // region 初始化与服务
    val serviceLazy: Lazy<ApiHelper> = lazy { ApiHelper() }
    val apiService: ApiHelper get() = serviceLazy.value

    // endregion

    // region 状态存取
    fun loadGreenLiveStatus(): Int {
        // When KEY_LIST_TYPE has never been stored, restricted mode yields 1 (shown, per
        // isGreenLiveHidden) and other modes yield 0 (hidden).
        val defValue = if (ResourceUtils.isRestrictedMode()) {
            1
        } else {
            0
        }
        return KvStorage.getIntOr(KEY_LIST_TYPE, defValue)
    }

    /**
     * Writes the same KEY_URL_PATH flag that handleGreenLiveQuery overwrites on every successful
     * query.
     */
    fun setNeedFilter(needFilter: Boolean) {
        Logger3.log("time观看了 ====>>>> setNeedFilterStatus ")
        KvStorage.putBoolean(KEY_URL_PATH, needFilter)
    }

    /**
     * 根据listType判断是否需要隐藏
     * listType = 1: 显示绿播（不隐藏）
     * listType != 1: 隐藏绿播
     */
    fun isGreenLiveHidden(): Boolean {
        // Any value other than 1 hides, for example 0, 2 or -1.
        return loadGreenLiveStatus() != 1
    }

    @SuppressLint("CheckResult")
    fun reportActiveUser() {
        val url = ApiHelper.getBaseUrl() + REPORT_URL
        val retrieve = apiService.getApi(RequestBuilder.buildUrl(url))
        retrieve.asClass(String::class.java)
            .subscribe({ response ->
                onReportSuccess(response)
            }, { error: ApiError2 ->
                onReportError(error)
            })
    }

    private fun onReportSuccess(response: String) {
        Logger3.log("time观看了 ====>>>> setGreenLiveActiveStatus")
        // Each successful report triggers a fresh status query.
        queryGreenLiveStatus()
    }

    private fun onReportError(apiError: ApiError2) {
    }

    // endregion

    // region 绿播查询
    @SuppressLint("CheckResult")
    fun queryGreenLiveStatus() {
        // In restricted mode no request is made, so the stored values stay as they were.
        if (ResourceUtils.isRestrictedMode()) {
            return
        }

        val url = ApiHelper.getBaseUrl() + GREEN_LIVE_QUERY_URL
        val retrieve = apiService.getApi(RequestBuilder.buildUrl(url))
        retrieve.asClass(GreenLiveQueryBean::class.java)
            .subscribe({ bean ->
                handleGreenLiveQuery(bean)
            }, { error: ApiError2 ->
                onQueryError(error)
            })
    }

    private fun handleGreenLiveQuery(queryBean: GreenLiveQueryBean?) {
        // A null bean leaves the stored values unchanged and posts no events.
        if (queryBean == null) return

        // Stores true only when notGreenLive equals 0.
        KvStorage.putBoolean(KEY_URL_PATH, queryBean.notGreenLive == NOT_GREEN_LIVE_VALUE)

        // 是否被屏蔽（IsShield）
        KvStorage.putBoolean(KEY_SHIELDED, queryBean.isShielded == SHIELDED_VALUE_TRUE)

        // 设置列表类型（listType）
        KvStorage.putInt(KEY_LIST_TYPE, queryBean.listType)

        // The events are posted after all three writes, so a receiver that reads KvStorage sees
        // the new values.
        LiveEventBus.get("KEY_HOME_BANNER", String::class.java).post("")
        LiveEventBus.get("KEY_REFRESH_RATE_180S", Placeholder::class.java).post(Placeholder())
    }

    private fun onQueryError(apiError: ApiError2) {
    }

    /**
     * Keeps at most the first 4 items, so a list of 6 yields a subList view of items 0 to 3. A
     * null list stays null, and a list of 4 or fewer is returned unchanged.
     */
    fun limitRecommendList(list: List<LiveDetailRecommendEntity>?): List<LiveDetailRecommendEntity>? {
        val maxCount = 4
        return if ((list?.size ?: 0) > maxCount) {
            list?.subList(0, maxCount)
        } else {
            list
        }
    }

    // endregion
}
