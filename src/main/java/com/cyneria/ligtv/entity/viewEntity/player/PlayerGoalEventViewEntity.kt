/*
 * Holds one match's goal data for a player, with teams, date, round, match id and highlight links,
 * all nullable and null by default.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import com.cyneria.ligtv.entity.viewEntity.GoalMatchEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import java.util.Date

/**
 * The generated equals and hashCode use all eight properties, so two instances are equal only when
 * every field matches.
 */
data class PlayerGoalEventViewEntity(
    val awayTeam: TeamViewEntity? = null,
    val highlightPageLink: String? = null,
    val highlightVideoUrl: String? = null,
    val homeTeam: TeamViewEntity? = null,
    val matchDate: Date? = null,
    val matchEvents: GoalMatchEventViewEntity? = null,
    val matchId: Int? = null,
    val round: Int? = null
)
