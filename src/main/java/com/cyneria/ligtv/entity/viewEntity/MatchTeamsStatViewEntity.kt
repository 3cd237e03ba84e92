/*
 * Goals for one match, team and period, for display; every value may be null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MatchTeamsStatViewEntity(
    val matchId: Long?,
    val teamId: Long?,
    val period: Int?,
    val goals: Int?
)
