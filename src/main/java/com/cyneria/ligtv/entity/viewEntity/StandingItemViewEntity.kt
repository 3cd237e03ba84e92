/*
 * Holds one display row of a standings table: match and goal counts, points and position, plus
 * team, qualification and stage details, all nullable.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.TournamentStage

/**
 * No field has a default, so each of the sixteen values must be passed, and unlike StageViewEntity
 * this class is not Parcelable.
 */
data class StandingItemViewEntity(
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
  val qualification: QualificationViewEntity?,
  val sportId: Long?,
  val stage: TournamentStage?,
  val team: TeamViewEntity?,
  val type: Int?,
  val won: Int?
)
