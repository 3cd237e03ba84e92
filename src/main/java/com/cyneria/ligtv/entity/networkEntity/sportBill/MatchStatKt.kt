/*
 * Converts a network MatchStat into a MatchStatViewEntity, mapping nested teams and season through
 * their own converters, while numeric totals pass through unchanged.
 */
@file:JvmName("MatchStatKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.MatchStatViewEntity

/**
 * Safe calls make a null team or season map to null rather than fail, and argument order must
 * follow the view entity's constructor.
 */
fun MatchStat.matchStatToViewEntity() = MatchStatViewEntity(
    awayTeam?.teamToViewEntity(),
    homeTeam?.teamToViewEntity(),
    matchId,
    seasonOld?.seasonToViewEntity(),
    totalAccuratePass,
    totalAttemptsConcededObox,
    totalFouls,
    totalGoals,
    totalGoalsConceded,
    totalGoalsConcededIbox,
    totalGoalsConcededObox,
    totalPass,
    totalRedCard,
    totalScoringAtt,
    totalTackle,
    totalWasFoule,
    totalWonTackle,
    totalYellowCard
)
