/*
 * Pairs a section title with a mutable list of MatchFilterDataLeagueBean entries.
 */
package com.fennevo.mobile.kqd.data

data class MatchFilterDataTitleListBean(
    var title: String,
    var resultList: MutableList<MatchFilterDataLeagueBean>
)
