/*
 * Describes one match read from JSON by Moshi: its teams, date, round, highlight links and match
 * events. It maps the match to PlayerGoalEventViewEntity, converting the nested teams and events
 * through their own mappers.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.goalsPage.MatchEventEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import com.cyneria.ligtv.entity.networkEntity.goalsPage.toViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity

/**
 * With generateAdapter set, Moshi uses PlayerGoalEventEntityJsonAdapter for this type instead of
 * reflection. Every property defaults to null, so absent keys leave nulls.
 */
@JsonClass(generateAdapter = true)
data class PlayerGoalEventEntity(
    @Json(name = "awayTeam")
    val awayTeam: Team? = null,
    @Json(name = "highlightPageLink")
    val highlightPageLink: String? = null,
    @Json(name = "highlightVideoUrl")
    val highlightVideoUrl: String? = null,
    @Json(name = "homeTeam")
    val homeTeam: Team? = null,
    @Json(name = "matchDate")
    val matchDate: Date? = null,
    @Json(name = "matchEvents")
    val matchEvents: MatchEventEntity? = null,
    @Json(name = "matchId")
    val matchId: Int? = null,
    @Json(name = "round")
    val round: Int? = null
)

fun PlayerGoalEventEntity.toViewEntity() = PlayerGoalEventViewEntity(
    awayTeam = this.awayTeam?.teamToViewEntity(),
    highlightPageLink = this.highlightPageLink,
    highlightVideoUrl = this.highlightVideoUrl,
    homeTeam = this.homeTeam?.teamToViewEntity(),
    matchDate = this.matchDate,
    matchEvents = this.matchEvents?.toViewEntity(
        awayTeam = this.awayTeam,
        homeTeam = this.homeTeam,
        matchDate = this.matchDate
    ),
    matchId = this.matchId,
    round = this.round
)
