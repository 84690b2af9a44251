/*
 * Carries an ovalue with its matchIds and matchCount, and turns them into a
 * MatchFilterDataLeagueBean for code that expects league entries.
 */
package com.fennevo.mobile.kqd.data

data class MatchFilterOdsMatchCountBean(
    val ovalue: String,
    val matchIds: String,
    val matchCount: Int
) {
    /**
     * Copies the three fields into the first three arguments and fills the rest with false, zero,
     * empty strings and a new ArrayList, so results never share a list.
     */
    fun convertOdsMatchCount(): MatchFilterDataLeagueBean {
        return MatchFilterDataLeagueBean(
            ovalue,
            matchIds,
            matchCount,
            false,
            false,
            0,
            "",
            "",
            "",
            "",
            ArrayList(),
            ""
        )
    }
}
