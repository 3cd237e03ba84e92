/*
 * One statistics section: caption, column name and detail rows, tagged by a required type.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.networkEntity.StatisticsTypes

data class StatisticsViewEntity(
    val caption: String? = null,
    val columnName: String? = null,
    val statisticsDetailEntity: List<StatisticsDetailViewEntity>? = null,
    val type: StatisticsTypes
)
