/*
 * Holds one team's standings row: match counts, goals, points, position and qualification.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Every field is nullable but has no default, so each one must be passed explicitly.
 */
data class HomeViewEntity(
    val description: String?,
    val draw: Int?,
    val goals_against: Int?,
    val goals_scored: Int?,
    val lost: Int?,
    val played: Int?,
    val point: Int?,
    val position: Int?,
    val position_change: Int?,
    val qualification: QualificationViewEntity?,
    val sportId: Long?,
    val team: TeamViewEntity?,
    val type: Int?,
    val won: Int?
)
