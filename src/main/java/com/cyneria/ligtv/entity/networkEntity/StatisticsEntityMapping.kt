/*
 * Maps a network StatisticsEntity to its view model, copying fields directly and converting each
 * detail item; a null detail list stays null.
 */
@file:JvmName("StatisticsEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.StatisticsViewEntity

fun StatisticsEntity.toViewEntity(): StatisticsViewEntity {
    return StatisticsViewEntity(
        caption = caption,
        columnName = columnName,
        statisticsDetailEntity = statisticsDetailEntity?.map { it.toViewEntity() },
        type = type
    )
}
