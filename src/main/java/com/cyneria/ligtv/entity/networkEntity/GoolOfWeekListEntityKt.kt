/*
 * Maps the network list entity to its view entity, keeping only goals and currentRound and
 * converting goals only when non-null.
 */
@file:JvmName("GoolOfWeekListEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.GoolOfWeekListViewEntity

@JvmName("toGoolOfWeekViewEntity")
fun GoolOfWeekListEntity.toGoolOfWeekViewEntity(): GoolOfWeekListViewEntity {
    return GoolOfWeekListViewEntity(
        goals = this.gools?.let { it.toGoolOfWeekEntityList() },
        currentRound = this.currentRound
    )
}
