/*
 * Pairs an optional league with an optional match list, both defaulting to null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreViewEntity(
	val league: LeagueViewEntity? = null,
	val matches: List<MatchViewEntity>? = null
)
