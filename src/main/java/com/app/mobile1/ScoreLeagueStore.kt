/*
 * Shares one lazily created LiveData for league tab data and one mutable string map across the
 * whole process.
 */
package com.app.mobile1

import androidx.lifecycle.MutableLiveData

import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean

/**
 * 单例：持有联赛 Tab 数据的 LiveData 和一个字符串映射表。
 */
object ScoreLeagueStore {
    /**
     * Created on the first getLiveData call.
     */
    private val liveData: Lazy<MutableLiveData<ScoreLeagueTabBean>> = lazy {
        MutableLiveData<ScoreLeagueTabBean>()
    }

    private val cache = HashMap<String, String>()

    fun getLiveData(): MutableLiveData<ScoreLeagueTabBean> = liveData.value

    /**
     * Returns the live map itself, so changes made by callers are seen everywhere.
     */
    fun getCache(): HashMap<String, String> = cache
}
