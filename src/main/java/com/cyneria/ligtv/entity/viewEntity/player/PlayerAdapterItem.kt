/*
 * Pairs an optional statistic entity with an optional statistic view entity, both defaulting to
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class PlayerAdapterItem(
    val statisticItem: StatisticBaseEntity? = null,
    val statisticHolder: StatisticBaseItemViewEntity? = null
)
