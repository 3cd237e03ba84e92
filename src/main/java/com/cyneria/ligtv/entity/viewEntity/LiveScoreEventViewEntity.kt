/*
 * Holds one live-score match event as an immutable value. Every property is nullable and defaults
 * to null, so callers can build an event from named arguments for only the fields they have.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

/**
 * Being a data class, its equals, hashCode and copy cover all properties, including the nested
 * player and team entities.
 */
data class LiveScoreEventViewEntity(
    val allPenaltyOrder : Int? = null,
    val eventDate: Date? = null,
    val eventNumber: Long? = null,
    val eventTeamSide: String? = null,
    val eventType: Int? = null,
    val minute: String? = null,
    val pureMinute: Int? = null,
    val officialTime: String? = null,
    val outcome: String? = null,
    val period: String? = null,
    val playerOff: PlayerViewEntity? = null,
    val playerOn: PlayerViewEntity? = null,
    val player: PlayerViewEntity? = null,
    val assistPlayer: PlayerViewEntity? = null,
    val goalPlayer: PlayerViewEntity? = null,
    val reason: String? = null,
    val second: Int? = null,
    val substitutePosition: Int? = null,
    val team: TeamViewEntity? = null,
    val type: String? = null,
    val cardType: String? = null,
    val description: String? = null,
)
