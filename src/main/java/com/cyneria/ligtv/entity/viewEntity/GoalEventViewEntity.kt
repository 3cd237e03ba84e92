/*
 * Describes one match with its teams, goal events and highlight media; only videoUrl and
 * isHighlight can be reassigned, and isHighlight alone defaults to true rather than null.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

data class GoalEventViewEntity(
    val awayTeam: TeamViewEntity? = null,
    val highlightPageLink: String? = null,
    val highlightVideoUrl: String? = null,
    val homeTeam: TeamViewEntity? = null,
    val matchDate: Date? = null,
    val matchEvents: List<GoalMatchEventViewEntity>? = null,
    val matchId: Int? = null,
    var videoUrl: String? = null,
    var isHighlight: Boolean = true,
    val eventsInfo: List<EventInfoViewEntity>? = null,
    val highLightTitle: String? = null
)
