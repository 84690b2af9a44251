/*
 * Holds league tab lists per sport in memory, backed by a JSON preference entry, and adds league
 * filter parameters to request maps. cachedMatchTabBean loads the stored MatchTabBean on demand,
 * and the four sport tab properties read through it, giving an empty list when nothing is loaded.
 * updateMatchTabs normalises an incoming MatchTabBean, compares each sport against the current
 * tabs to raise change flags, then replaces the in-memory copy. saveMatchTabBean replaces it and
 * also writes it to preferences. addLeagueFilter and addTournamentFilter copy the id from their
 * LiveData's current selection into a request map.
 */
package com.app.mobile1

import androidx.lifecycle.MutableLiveData
import com.fennevo.mobile.common.api.bean.MatchTabBean
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean

/**
 * 统一联赛筛选的内存缓存
 */
object ScoreLeagueTabCache {
    val stringCache = HashMap<String, String>()
    /**
     * Within this object the change flags are only ever set to true, and only by updateMatchTabs.
     */
    var isFootballChanged: Boolean = false
    var isBasketballChanged: Boolean = false
    var isEsportChanged: Boolean = false
    var isOtherChanged: Boolean = false
    val KeyScoreTabMessage = "KEY_SCORE_TAB_MESSAGE"
    val leagueIdsKey = "leagueIds"

    /**
     * Holds the currently selected league; addLeagueFilter reads its tournamentId.
     */
    val leagueLiveData by lazy {
        MutableLiveData<ScoreLeagueTabBean?>()
    }

    val tournamentLiveData by lazy {
        MutableLiveData<ScoreLeagueTabBean?>()
    }

    fun isLeagueListChanged(
        oldLeagues: List<ScoreLeagueTabBean>,
        newLeagues: List<ScoreLeagueTabBean>
    ): Boolean {
        // Comparison is by position and equals, so the same leagues in another order count as
        // changed: [A, B] against [B, A] returns true.
        if (oldLeagues.size != newLeagues.size) return true
        for (i in oldLeagues.indices) {
            if (oldLeagues[i] != newLeagues[i]) return true
        }
        return false
    }

    var matchTabBean: MatchTabBean? = null

    /** Loads the tabs from preferences on first use; retried while nothing could be loaded. */
    val cachedMatchTabBean: MatchTabBean?
        get() {
            if (matchTabBean == null) {
                try {
                    val jsonMatchTabBean = PreferenceStore.getString(KeyScoreTabMessage)
                    matchTabBean = GsonUtil2.jsonToObject(jsonMatchTabBean, MatchTabBean::class.java)
                } catch (e: Exception) {
                }
            }
            return matchTabBean
        }


    val basketballTabs: List<ScoreLeagueTabBean>
        get() = cachedMatchTabBean?.basketball ?: ArrayList()
    val esportTabs: List<ScoreLeagueTabBean>
        get() = cachedMatchTabBean?.esport ?: ArrayList()
    val footballTabs: List<ScoreLeagueTabBean>
        get() = cachedMatchTabBean?.football ?: ArrayList()
    val otherTabs: List<ScoreLeagueTabBean>
        get() = cachedMatchTabBean?.other ?: ArrayList()

    fun getCnAliases(list: List<ScoreLeagueTabBean>?): List<String> =
        list?.map { it.cnAlias } ?: ArrayList()

    
    fun addLeagueFilter(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        // Old filter keys are cleared first so that an earlier selection does not carry into this
        // request. The map is changed in place and returned.
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        leagueLiveData.value?.also {
            if (map.containsKey(leagueIdsKey)) {
                val fieldSet = map[leagueIdsKey] as? MutableList<Any?>
                it.tournamentId?.also { tournamentId ->
                    fieldSet?.add(tournamentId)
                }
                fieldSet?.also { map[leagueIdsKey] = it }
            } else {
                // A comma-separated id is split into an array under leagueIds, so "12,34" becomes
                // ["12", "34"]. A single id such as "12" goes under tournamentId instead.
                it.tournamentId?.also { tournamentId ->
                    if (tournamentId.contains(",")) {
                        val array = tournamentId.split(",".toRegex())

                        map[leagueIdsKey] = array.toTypedArray()
                    } else {
                        map["tournamentId"] = tournamentId
                    }
                }

            }
        }
        return map
    }

    
    fun addTournamentFilter(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        tournamentLiveData.value?.also {
            if (map.containsKey(leagueIdsKey)) {
                val fieldSet = map[leagueIdsKey] as? MutableList<Any?>
                it.tournamentId?.also { tournamentId ->
                    fieldSet?.add(tournamentId)
                }
                fieldSet?.also { map[leagueIdsKey] = it }
            } else {
                it.tournamentId?.also { tournamentId ->
                    if (tournamentId.contains(",")) {
                        map[leagueIdsKey] = tournamentId.split(",".toRegex()).toTypedArray()
                    } else {
                        map["tournamentId"] = tournamentId
                    }
                }

            }
        }
        return map
    }

    @SuppressWarnings("unchecked")
    fun updateMatchTabs(tabBean: MatchTabBean?) {
        if (tabBean == null) return
        val champion = "全部"
        // Missing sport lists are replaced with empty ones so that the prepends and non-null
        // assertions below cannot fail.
        if (null == tabBean.football) {
            tabBean.football = ArrayList()
        }
        if (null == tabBean.basketball) {
            tabBean.basketball = ArrayList()
        }
        if (null == tabBean.esport) {
            tabBean.esport = ArrayList()
        }
        if (null == tabBean.other) {
            tabBean.other = ArrayList()
        }

        // Only football and basketball get a leading catch-all entry, labelled with champion and
        // given ids "1" and "2". The incoming lists are modified in place.
        val footballAllBean = ScoreLeagueTabBean("1", champion, null)
        tabBean.football?.add(0, footballAllBean)
        val basketballAllBean = ScoreLeagueTabBean("2", champion, null)
        tabBean.basketball?.add(0, basketballAllBean)

        // The old side comes from the current cache, which is loaded from preferences if needed.
        // The comparison must therefore happen before matchTabBean is replaced.
        if (isLeagueListChanged(this.footballTabs, tabBean.football!!)) {
            isFootballChanged = true
        }

        if (isLeagueListChanged(this.basketballTabs, tabBean.basketball!!)) {
            isBasketballChanged = true
        }

        if (isLeagueListChanged(this.esportTabs, tabBean.esport!!)) {
            isEsportChanged = true

        }
        if (isLeagueListChanged(this.otherTabs, tabBean.other!!)) {
            isOtherChanged = true
        }
        // Only memory is updated here; saveMatchTabBean is what persists.
        matchTabBean = tabBean
    }


    fun saveMatchTabBean(data: MatchTabBean) {
        matchTabBean = data
        // Serialisation or write failures are swallowed, leaving the in-memory value set but the
        // stored copy unchanged.
        try {
            val jsonMatchTabBean = GsonUtil2.toJson(data)
            PreferenceStore.putString(KeyScoreTabMessage, jsonMatchTabBean)
        } catch (e: Exception) {

        }
    }
}
