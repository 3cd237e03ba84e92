/*
 * Holds a player's statistics as five optional groups, each null when that group is absent.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class StatisticViewEntity(
    val attack: AttackViewEntity? = null,
    val defense: DefenseViewEntity? = null,
    val discipline: DisciplineViewEntity? = null,
    val teamPlay: TeamPlayViewEntity? = null,
    val goalKeeping: GoalKeepingViewEntity? = null,
)
