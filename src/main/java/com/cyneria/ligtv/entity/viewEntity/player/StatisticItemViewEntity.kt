/*
 * One statistic row: a required title with an optional value and id.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class StatisticItemViewEntity(
    val id: Long?,
    val title: String,
    val value: String?
)
