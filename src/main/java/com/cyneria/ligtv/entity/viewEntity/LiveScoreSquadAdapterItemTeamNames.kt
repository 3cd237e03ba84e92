/*
 * Mutable holder for home and away team names, each defaulting to null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreSquadAdapterItemTeamNames(var homeTeamName:String? = null, var awayTeamName:String? = null)
