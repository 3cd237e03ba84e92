package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.goalsPage.toViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity

/**
 * Null teams stay null. matchEvents receives the raw network teams and matchDate, not the
 * converted view teams.
 */
fun PlayerGoalEventEntity.toViewEntity() = PlayerGoalEventViewEntity(
    awayTeam = this.awayTeam?.teamToViewEntity(),
    highlightPageLink = this.highlightPageLink,
    highlightVideoUrl = this.highlightVideoUrl,
    homeTeam = this.homeTeam?.teamToViewEntity(),
    matchDate = this.matchDate,
    matchEvents = this.matchEvents?.toViewEntity(
        awayTeam = this.awayTeam,
        homeTeam = this.homeTeam,
        matchDate = this.matchDate
    ),
    matchId = this.matchId,
    round = this.round
)
