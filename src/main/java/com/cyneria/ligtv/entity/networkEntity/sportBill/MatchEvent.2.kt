package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.MatchEventViewEntity

/**
 * Nested objects are converted only when present and otherwise passed as null; all other fields
 * pass through as they are.
 */
fun MatchEvent.matchEventToViewEntity():MatchEventViewEntity{
        return MatchEventViewEntity(
            eventIdInMatch,
            eventQualifiers?.let { toEventQualifierViewEntityList(it) },
            minute,
            outcome,
            period?.let { periodToViewEntity(it) },
            player?.let { playerToViewEntity(it) },
            second,
            team?.let { teamToViewEntity(it) },
            timestamp,
            type,
            x,
            y
        )
 }
