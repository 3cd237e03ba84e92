/*
 * Holds one match's statistics as parsed from the network: both teams, the season and per-match
 * totals, each nullable so a missing value stays null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * The mapper passes these fields positionally, so their order must match the order
 * MatchStatViewEntity takes them.
 */
data class MatchStat(
    val awayTeam: Team?,
    val homeTeam: Team?,
    val matchId: Long?,
    val seasonOld: SeasonOld?,
    val totalAccuratePass: Int?,
    val totalAttemptsConcededObox: Int?,
    val totalFouls: Int?,
    val totalGoals: Int?,
    val totalGoalsConceded: Int?,
    val totalGoalsConcededIbox: Int?,
    val totalGoalsConcededObox: Int?,
    val totalPass: Int?,
    val totalRedCard: Int?,
    val totalScoringAtt: Int?,
    val totalTackle: Int?,
    val totalWasFoule: Int?,
    val totalWonTackle: Int?,
    val totalYellowCard: Int?
)
