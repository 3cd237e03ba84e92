/*
 * Groups a goalkeeper's defense, discipline, goalkeeping and team-play views, any of which may be
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class GoalKeeperViewEntity(
    val defense: DefenseViewEntity? = null,
    val discipline: DisciplineViewEntity? = null,
    val goalKeeping: GoalKeepingViewEntity? = null,
    val teamPlay: TeamPlayViewEntity? = null
)
