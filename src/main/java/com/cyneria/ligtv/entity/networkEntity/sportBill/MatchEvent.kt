/*
 * Holds one match event as received from the network and maps it to its view-layer form,
 * converting nested parts through their own mapping functions.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.MatchEventViewEntity

data class MatchEvent(
    val eventIdInMatch: Int?,
    val eventQualifiers: List<EventQualifier>?,
    val minute: Int?,
    val outcome: Int?,
    val period: Period?,
    val player: Player?,
    val second: Int?,
    val team: Team?,
    val timestamp: Int?,
    val type: String?,
    val x: Int?,
    val y: Int?
)

/**
 * Nested parts that are null stay null through the safe calls; plain values pass across unchanged
 * in the same order.
 */
fun MatchEvent.matchEventToViewEntity():MatchEventViewEntity{
        return MatchEventViewEntity(
            eventIdInMatch,
            eventQualifiers?.toEventQualifierViewEntityList(),
            minute,
            outcome,
            period?.periodToViewEntity(),
            player?.playerToViewEntity(),
            second,
            team?.teamToViewEntity(),
            timestamp,
            type,
            x,
            y
        )
 }
