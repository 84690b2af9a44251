/*
 * Holds one text-live line of a match; isTopDivider defaults to false and can be changed later.
 */
package com.fennevo.mobile.kqd.data

data class MatchTextLiveBean(
    val phraseId: Int,
    val matchId: Int,
    val team: Int,
    val time: String,
    val cnText: String,
    var round: String,
    var isTopDivider: Boolean = false
)
