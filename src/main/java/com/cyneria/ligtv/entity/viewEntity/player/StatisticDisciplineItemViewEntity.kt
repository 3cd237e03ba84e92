/*
 * Holds a player's red and yellow card counts, each nullable, with an optional id.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class StatisticDisciplineItemViewEntity(
    val id: Long?,
    val redCards: Int?,
    val yellowCards: Int?
)
