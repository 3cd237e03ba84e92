/*
 * Converts a schedule entry into its view entity by passing all twenty properties in declaration
 * order.
 */
package com.cyneria.ligtv.entity.networkEntity.formulaOne

import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity

/**
 * Arguments are positional, so reordering a field on either side would silently swap same-typed
 * values such as eventStart and eventEnd.
 */
fun FormulaOneScheduleEntity.formulaOneScheduleViewEntity() =
    FormulaOneScheduleViewEntity(country,
        eventDate,
        eventEnd,
        eventName,
        eventStart,
        gpno,
        id,
        isoCountry,
        laps,
        optaId,
        raceDistance,
        racetrack,
        session,
        status,
        statusText,
        trackCity,
        trackLength,
        utc,
        winnerId,
        winnerName)
