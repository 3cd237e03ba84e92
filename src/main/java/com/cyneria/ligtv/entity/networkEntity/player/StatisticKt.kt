/*
 * Builds a StatisticViewEntity by passing each of the five statistic lists, null or not, to the
 * initialize function of its matching view entity. The arguments are positional, so their order
 * must follow StatisticViewEntity's constructor parameters: attack, defense, discipline, team
 * play, goalkeeping.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.AttackViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.DefenseViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.DisciplineViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.GoalKeepingViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.TeamPlayViewEntity

fun Statistic.toViewEntity() : StatisticViewEntity {
    return StatisticViewEntity(
        AttackViewEntity.initialize(attack),
        DefenseViewEntity.initialize(defense),
        DisciplineViewEntity.initialize(discipline),
        TeamPlayViewEntity.initialize(teamPlay),
        GoalKeepingViewEntity.initialize(goalKeeping)
    )
}
