/*
 * Holds one schedule entry in the network layer, which the extension in FormulaOneScheduleEntityKt
 * copies into a view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.formulaOne

/**
 * Every property is nullable with no default, so any field may be null and all twenty must be
 * passed on construction.
 */
data class FormulaOneScheduleEntity(
    val country: String?,
    val eventDate: String?,
    val eventEnd: String?,
    val eventName: String?,
    val eventStart: String?,
    val gpno: Int?,
    val id: Long?,
    val isoCountry: String?,
    val laps: Int?,
    val optaId: Long?,
    val raceDistance: String?,
    val racetrack: String?,
    val session: String?,
    val status: Int?,
    val statusText: String?,
    val trackCity: String?,
    val trackLength: String?,
    val utc: Int?,
    val winnerId: Long?,
    val winnerName: String?
)
