/*
 * Copies a MatchTeamsStat's match, team, period and goals into its view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.MatchTeamsStatViewEntity

fun MatchTeamsStat.matchTeamsStatToViewEntity() = MatchTeamsStatViewEntity(matchId, teamId, period, goals)
