/*
 * Converts network goal-event records into view entities, mapping nested teams and event-info
 * items one by one and leaving any null field or list null.
 */
@file:JvmName("GoalEventEntityKt")

package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity

/**
 * Match events also receive the raw teams and match date, passed along even when null.
 */
fun GoalEventEntity.toViewEntity() = GoalEventViewEntity(
    awayTeam = awayTeam?.teamToViewEntity(),
    highlightPageLink = highlightPageLink,
    highlightVideoUrl = highlightVideoUrl,
    homeTeam = homeTeam?.teamToViewEntity(),
    matchDate = matchDate,
    matchEvents = matchEvents?.toViewEntityList(awayTeam, homeTeam, matchDate),
    matchId = matchId,
    eventsInfo = eventsInfo?.map { it.toViewEntity() },
    highLightTitle = highLightTitle
)

fun List<GoalEventEntity>.toViewEntityList(): List<GoalEventViewEntity> =
    map { goalEvent -> goalEvent.toViewEntity() }
