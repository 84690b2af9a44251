/*
 * Turns the saved tracking filter settings into a flat list of teams. The settings are a JSON list
 * of DataTrackingBean entries stored under the "dataTrcking" preference key. When nothing is
 * stored, getDataTrackingBeans builds and saves a default in which every category and every range
 * is selected. buildTrackingList reads those settings and, for each open category, passes its bean
 * and the matching part of TeamDataTracking to addSelectedTeams, which appends the team lists
 * whose filter is selected.
 */
package com.app.mobile1

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennevo.mobile.baselib.api.data.DataTrackingBean
import com.fennevo.mobile.baselib.api.data.DataTrackingFilterBean
import com.fennevo.mobile.baselib.api.data.TeamDataTracking

object DataTrackingHelper {
    
    fun addSelectedTeams(
        list: ArrayList<TeamDataTracking.TeamDataTrackingV3>,
        team2: TeamDataTracking.TeamDataTrackingV2,
        dataTrackingBean: DataTrackingBean
    ) {
        // Filter positions 0, 1 and 2 map to teams1, teams2 and teams3. A null filter list or an
        // unselected entry adds nothing, and teams already in list are not deduplicated.
        val filterList = dataTrackingBean.filterList

        if (filterList?.get(0)?.isSelect == true) {
            list.addAll(team2.teams1)
        }

        if (filterList?.get(1)?.isSelect == true) {
            list.addAll(team2.teams2)
        }

        if (filterList?.get(2)?.isSelect == true) {
            list.addAll(team2.teams3)
        }
    }

    
    fun buildTrackingList(data: TeamDataTracking): ArrayList<TeamDataTracking.TeamDataTrackingV3> {
        val teamEntities: ArrayList<TeamDataTracking.TeamDataTrackingV3> = ArrayList()
        // Bean position fixes the category: 0 is win, 1 loss, 2 big, 3 small, 4 adWinB and 5
        // adLoseB. For example, if only beans[1] is open and only its first filter is selected,
        // the result is just loss.teams1. A null category on data is skipped even when it is open.
        val beans = getDataTrackingBeans()

        if (beans != null) {
            if (beans[0].isOpen) {
                data.win?.also { addSelectedTeams(teamEntities, it, beans[0]) }
            }
            if (beans[1].isOpen) {
                data.loss?.also { addSelectedTeams(teamEntities, it, beans[1]) }
            }
            if (beans[2].isOpen) {
                data.big?.also { addSelectedTeams(teamEntities, it, beans[2]) }
            }
            if (beans[3].isOpen) {
                data.small?.also { addSelectedTeams(teamEntities, it, beans[3]) }
            }
            if (beans[4].isOpen) {
                data.adWinB?.also { addSelectedTeams(teamEntities, it, beans[4]) }
            }
            if (beans[5].isOpen) {
                data.adLoseB?.also { addSelectedTeams(teamEntities, it, beans[5]) }
            }
        }

        return teamEntities
    }

    
    fun getDataTrackingBeans(): List<DataTrackingBean>? {

        val data = PreferenceStore.getStringOr(
            "dataTrcking",
            null
        )
        // An empty or missing stored value falls through to the defaults below, which are saved so
        // that later calls take this branch.
        if (!TextUtils.isEmpty(data)) {
            val gson = Gson()
            val keyPaths = object : TypeToken<List<DataTrackingBean>>() {}.type
            return gson.fromJson(data, keyPaths)
        }
        // 默认勾选数据
        val res = ArrayList<DataTrackingBean>()
        for (i in 1..6) {
            val bean = DataTrackingBean().apply {
                filterTitle = getFilterTitle(i)
                filterType = i
                isOpen = true
                addItem(DataTrackingFilterBean(true, "3-4"))
                addItem(DataTrackingFilterBean(true, "5-6"))
                addItem(DataTrackingFilterBean(true, "7+"))
            }
            res.add(bean)
        }
        saveDataTrackingBeans(res)
        return res

    }


    /**
     * Types outside 1 to 6 fall back to the first title.
     */
    fun getFilterTitle(type: Int): String = when (type) {
        1 -> AppConfig2.TYPE_DES_1
        2 -> AppConfig2.TYPE_DES_2
        3 -> AppConfig2.TYPE_DES_3
        4 -> AppConfig2.TYPE_DES_4
        5 -> AppConfig2.TYPE_DES_5
        6 -> AppConfig2.TYPE_DES_6
        else -> AppConfig2.TYPE_DES_1
    }

    
    fun saveDataTrackingBeans(data: List<DataTrackingBean>) {
        val gson = Gson()
        val jsonData = gson.toJson(data)
        PreferenceStore.putString("dataTrcking", jsonData)
    }
}
