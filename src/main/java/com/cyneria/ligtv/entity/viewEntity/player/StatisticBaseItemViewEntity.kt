/*
 * Groups a player's statistic rows by category. Every list and the discipline summary default to
 * null, so a category can simply be left out.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class StatisticBaseItemViewEntity(
    val attack: List<StatisticItemViewEntity>? = null,
    val defense: List<StatisticItemViewEntity>? = null,
    val teamPlay: List<StatisticItemViewEntity>? = null,
    val goalKeeping: List<StatisticItemViewEntity>? = null,
    val discipline: StatisticDisciplineItemViewEntity? = null,
    val disciplineStatisticItem: List<StatisticItemViewEntity>? = null,
)
