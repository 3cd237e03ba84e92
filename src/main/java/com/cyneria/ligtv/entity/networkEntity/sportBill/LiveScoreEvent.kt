package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveScoreEvent(
    @Json(name = "allPenaltyOrder")
    val allPenaltyOrder: Int? = null,
    @Json(name = "eventDate")
    val eventDate: Date? = null,
    @Json(name = "eventNumber")
    val eventNumber: Long? = null,
    @Json(name = "eventTeamSide")
    val eventTeamSide: String? = null,
    @Json(name = "eventType")
    val eventType: Int? = null,
    @Json(name = "minute")
    val minute: Int? = null,
    @Json(name = "officialTime")
    val officialTime: Int? = null,
    @Json(name = "outcome")
    val outcome: String? = null,
    @Json(name = "period")
    val period: String? = null,
    @Json(name = "playerOff")
    val playerOff: Player? = null,
    @Json(name = "playerOn")
    val playerOn: Player? = null,
    @Json(name = "player")
    val player: Player? = null,
    @Json(name = "assistPlayer")
    val assistPlayer: Player? = null,
    @Json(name = "goalPlayer")
    val goalPlayer: Player? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "second")
    val second: Int? = null,
    @Json(name = "substitutePosition")
    val substitutePosition: Int? = null,
    @Json(name = "team")
    val team: Team? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "cardType")
    val cardType: String? = null,
    @Json(name = "description")
    val description: String? = null
)
