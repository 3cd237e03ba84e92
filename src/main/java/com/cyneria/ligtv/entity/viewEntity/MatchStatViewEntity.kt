/*
 * Carries statistics for one match: the home and away teams, the match id and season, plus
 * nullable count totals for passes, goals conceded, fouls, tackles and cards.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Every property is nullable with no default, so constructors must pass all eighteen values, even
 * null, and readers must handle missing counts; equality compares every property.
 */
data class MatchStatViewEntity(
    val awayTeam: TeamViewEntity?,
    val homeTeam: TeamViewEntity?,
    val matchId: Long?,
    val seasonOld: SeasonOldViewEntity?,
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
