/*
 * Carries goals page layout data as a nullable list of active leagues.
 */
package com.cyneria.ligtv.entity.viewEntity

data class GoalsPageLayoutViewEntity(
        val activeLeagues: List<ActiveLeagueViewEntity>?
)
