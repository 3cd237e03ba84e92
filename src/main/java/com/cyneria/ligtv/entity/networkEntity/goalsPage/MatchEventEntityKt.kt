/*
 * Turns parsed match events into view entities and attaches match context that the event JSON
 * itself lacks: the two teams and the match date. The list version applies the same three values
 * to every event.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalMatchEventViewEntity
import java.util.Date

/**
 * Copies the ten event fields unchanged; a null team stays null, and any other team is converted
 * by teamToViewEntity.
 */
fun MatchEventEntity.toViewEntity(
    awayTeam: Team?,
    homeTeam: Team?,
    matchDate: Date?
) : GoalMatchEventViewEntity{
    return GoalMatchEventViewEntity(
        description = this.description,
        eventTeamSide = this.eventTeamSide,
        goalType = this.goalType,
        id = this.id,
        minute = this.minute,
        pageLink = this.pageLink,
        thumbnail = this.thumbnail,
        type = this.type,
        videoUrl = this.videoUrl,
        viewCount = this.viewCount,
        awayTeam = awayTeam?.teamToViewEntity(),
        homeTeam = homeTeam?.teamToViewEntity(),
        matchDate = matchDate
    )
}

fun List<MatchEventEntity>.toViewEntityList(
    awayTeam: Team?,
    homeTeam: Team?,
    matchDate: Date?
): List<GoalMatchEventViewEntity>{
    // Keeps the input order and length, so an empty list gives an empty list; each team is
    // converted again for every event.
    return this.map {
        it.toViewEntity(
            awayTeam = awayTeam,
            homeTeam = homeTeam,
            matchDate = matchDate
        )
    }
}
