/*
 * Holds one team's tournament standing row for display; every statistic is nullable.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.networkEntity.sportBill.TournamentStage

/**
 * Only lineColor and isCurrentTeam are var, defaulting to R.color.borderColor and false, so they
 * can change after construction.
 */
data class TournamentStandingTeamItemViewEntity(
    val draw: Int?,
    val goals_against: Int?,
    val goals_average: Int?,
    val goals_scored: Int?,
    val lost: Int?,
    val played: Int?,
    val point: Int?,
    val position: Int?,
    val qualification: QualificationViewEntity?,
    val sportId: Long?,
    val stage: TournamentStage?,
    val team: TeamViewEntity?,
    val won: Int?,
    val positionBgColor:String?,
    val positionTextColor:Int?,
    var lineColor:Int?= R.color.borderColor,
    var isCurrentTeam:Boolean = false
)
