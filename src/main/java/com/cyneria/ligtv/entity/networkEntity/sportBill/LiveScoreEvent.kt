/*
 * Holds one live match event as parsed from JSON and turns it into a view entity for display. The
 * extension baseLiveEventToViewEntity copies fields across, converts nested players and the team
 * through their own mappers, and formats the minute and official time with modifyTime, which shows
 * stoppage time by period. toLiveScoreEventList applies the same conversion to a whole list.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventViewEntity

/**
 * Moshi generates the adapter; every property is nullable with a null default, so keys absent from
 * the JSON leave the field null.
 */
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

fun LiveScoreEvent.baseLiveEventToViewEntity(): LiveScoreEventViewEntity {
    /**
     * Arguments are positional, so their order must match the LiveScoreEventViewEntity
     * constructor. The raw official time falls back to minute when absent, but the formatted
     * official time uses officialTime alone, so a null there yields an empty string.
     */
    return LiveScoreEventViewEntity(
        allPenaltyOrder,
        eventDate,
        eventNumber,
        eventTeamSide,
        eventType,
        modifyTime(minute, period),
        officialTime ?: minute,
        modifyTime(
            officialTime, period
        ),
        outcome,
        period,
        playerOff?.playerToViewEntity(),
        playerOn?.playerToViewEntity(),
        player?.playerToViewEntity(),
        assistPlayer?.playerToViewEntity(),
        goalPlayer?.playerToViewEntity(),
        reason,
        second,
        substitutePosition,
        team?.teamToViewEntity(),
        type,
        cardType,
        description
    )
}

/**
 * Formats a minute for its period, splitting off the overrun past that period's regulation end.
 * For example, FirstHalf 47 gives "45 + 2'", SecondHalf 93 gives "90 + 3'", and ExtraFirstHalf 107
 * gives "105 + 2" without the apostrophe.
 */
fun modifyTime(officialTime: Int?, period: String?): String? {
    // Every branch returns, so the elvis fallback runs only when officialTime is null and then
    // returns an empty string. ShootOut also gives an empty string, and any other or null period
    // gives the minute with an apostrophe.
    officialTime?.let {
        when (period) {
            "FirstHalf" -> {
                if (officialTime > 45) {
                    val modifiedTime = officialTime % 45
                    return "${officialTime - modifiedTime} + $modifiedTime'"
                } else {
                    return "$officialTime'"
                }
            }

            "SecondHalf" -> {
                if (officialTime > 90) {
                    val modifiedTime = officialTime % 90
                    return "${officialTime - modifiedTime} + $modifiedTime'"
                } else {
                    return "$officialTime'"
                }
            }

            "ExtraFirstHalf" -> {
                if (officialTime > 105) {
                    val modifiedTime = officialTime % 105
                    return "${officialTime - modifiedTime} + $modifiedTime"
                } else {
                    return officialTime.toString()
                }
            }

            "ExtraSecondHalf" -> {
                if (officialTime > 120) {
                    val modifiedTime = officialTime % 120
                    return "${officialTime - modifiedTime} + $modifiedTime"
                } else {
                    return officialTime.toString()
                }
            }

            "ShootOut" -> return ""
            else -> return "$officialTime'"
        }
    } ?: return ""
}

/**
 * Keeps the input order; an empty list maps to an empty list.
 */
fun List<LiveScoreEvent>.toLiveScoreEventList(): List<LiveScoreEventViewEntity> =
    this.map { it.baseLiveEventToViewEntity() }
