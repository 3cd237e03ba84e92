/*
 * One row of a tournament standings table as received from the network; every field is nullable
 * and is copied unchanged by standingItemToViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class StandingItem(
    val description: String?,
    val draw: Int?,
    val goals_against: Int?,
    val goals_average: Int?,
    val goals_scored: Int?,
    val lost: Int?,
    val played: Int?,
    val point: Int?,
    val position: Int?,
    val position_change: Int?,
    val qualification: Qualification?,
    val sportId: Long?,
    val stage: TournamentStage?,
    val team: Team?,
    val type: Int?,
    val won: Int?
)
