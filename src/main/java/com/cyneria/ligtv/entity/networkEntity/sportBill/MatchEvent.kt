package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * Every property is nullable and has no default, so each must be passed explicitly.
 */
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
