/*
 * Loads two kinds of anchor data for a page and hands them out through LiveData. loadData asks the
 * repository for one page of up to 1000 anchors, filtered by tournamentId when that is set, and
 * publishes either the list or the error on dataLiveData. reload and resumeLoading both route to
 * loadData unless pauseLoading is in effect. loadAnchorLives fetches hot match items for the same
 * tournamentId and posts them on anchorHotLiveData, and sortAnchors orders anchors by their
 * anchorHot value off the main thread.
 */
package com.app.mobile1

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fennevo.mobile.anchor.AnchorHotInfo
import com.fennevo.mobile.anchor.AnchorHotInfoItem
import com.fennevo.mobile.anchor.AnchorInfo
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorResponse
import java.util.Collections

class AnchorHotViewModel(application: Application) :
    BaseViewModel2<AnchorInfo?>(application) {

    private val repository: LiveApiRepository
    /**
     * Every value posted here is the one anchorHotState object, refilled by each loadAnchorLives
     * result.
     */
    val anchorHotLiveData = MutableLiveData<Resource<List<AnchorHotInfoItem?>?>>()
    // The anchor list of the page, as loadData fetches it
    val dataLiveData = MutableLiveData<Resource<List<AnchorInfo?>?>>()
    // While paused, reload does nothing
    private var loadingPaused = false
    /**
     * When empty, loadData sends no tournament filter; loadAnchorLives passes the value to the
     * repository as it is.
     */
    var tournamentId = ""
    private val anchorHotState = Resource<List<AnchorHotInfoItem?>?>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 对主播排序的比较器
     */
    private val AnchorHotComparator = Comparator<AnchorInfo?> { o1, o2 ->
        var hot1: Long
        // Orders anchors by anchorHot read as a number, highest first; a null item, an empty value
        // or text that toLong cannot parse counts as 0, so the values "120", "abc" and "30" sort
        // as 120, 30, then "abc".
        hot1 = 0
        try {
            hot1 =
                if (TextUtils.isEmpty(o1?.anchorHot)) 0 else o1!!.anchorHot!!
                    .toLong()
        } catch (ignored: Exception) {
        }
        var hot2: Long = 0
        try {
            hot2 =
                if (TextUtils.isEmpty(o2?.anchorHot)) 0 else o2!!.anchorHot!!
                    .toLong()
        } catch (ignored: Exception) {
        }
        // Comparing hot2 to hot1, rather than the other way round, gives the descending order.
        hot2.compareTo(hot1)
    }

    init {
        repository = LiveApiRepository()
    }

    override fun loadData() {
        val params: MutableMap<String, String?> =
            HashMap()
        // Page 1 with a size of 1000 means lists of up to 1000 anchors arrive in one call.
        params["pageNum"] = "1"
        params["pageSize"] = "1000"
        if (!TextUtils.isEmpty(tournamentId)) {
            params["tournamentId"] = tournamentId
        }
        repository.fetchAnchorResponse(params, getDynamicLiveCallback())
    }

    private fun getDynamicLiveCallback() = object : ResultCallback5<AnchorResponse>(this) {
        override fun onSuccess(data: AnchorResponse?) {
            val result = Resource<List<AnchorInfo?>?>()
            // A null response or a null list is published as an empty list, so observers get a
            // non-null list on success.
            result.setData(data?.list ?: ArrayList())
            dataLiveData.value = result
        }

        // Failures reach observers as a Resource that carries the code and message instead of
        // data.
        override fun onFailed(code: Int, msg: String?) {
            val result = Resource<List<AnchorInfo?>?>()
            result.setError(code, msg)
            dataLiveData.value = result
        }
    }

    fun pauseLoading() {
        loadingPaused = true
    }

    /**
     * Clears the pause first, since reload returns at once while loadingPaused is set.
     */
    fun resumeLoading() {
        loadingPaused = false
        reload()
    }

    /**
     * 获取主播直播列表
     */
    fun loadAnchorLives() {
        repository.fetchMatchLives(tournamentId, object :
            ResultCallback5<AnchorHotInfo?>(this) {
            override fun onSuccess(data: AnchorHotInfo?) {
                Logger2.debug("======getAnchorLives==onSuccess=====$data")
                // A null or empty response still counts as success, with an empty list.
                anchorHotState.setSuccessed(true)
                if (data == null || data.isEmpty()) {
                    anchorHotState.setData(ArrayList())
                } else {
                    anchorHotState.setData(data)
                }
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                anchorHotLiveData.postValue(anchorHotState)
            }

            override fun onFailed(code: Int, msg: String) {
                Logger2.debug("======getAnchorLives==onFailed=====$msg")
                // A failure is reported exactly like an empty result, with successed true and an
                // empty list, so observers cannot tell the two apart.
                anchorHotState.setSuccessed(true)
                anchorHotState.setData(ArrayList())
                anchorHotLiveData.postValue(anchorHotState)
            }
        })
    }

    fun isLoggedIn(): Boolean {
        // Being logged in here means only that UserSession returns a user info object.
        return UserSession.getUserInfo() != null
    }

    fun reload() {
        if (loadingPaused) return
        // reset is set before loadData runs.
        reset = true
        loadData()
    }

    fun sortAnchors(
        datas: List<AnchorInfo?>,
        callback: (List<AnchorInfo?>) -> Unit
    ) {
        val comparator: Comparator<AnchorInfo?> = AnchorHotComparator
        // The list is sorted in place on a new thread, and the same list object is handed to
        // callback on the main looper, so reading or changing it before then races with the sort;
        // Collections.sort is stable, so anchors with equal heat keep their order.
        Thread {
            // 耗时操作：排序
            Collections.sort(datas, comparator)
            mainHandler.post { callback.invoke(datas) }
        }.start()
    }

    fun navigateToLogin(context: Context) {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
    }
}
