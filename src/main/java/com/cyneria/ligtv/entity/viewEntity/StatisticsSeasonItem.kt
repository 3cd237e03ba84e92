/*
 * Groups the nullable ids that identify one statistics season and round.
 */
package com.cyneria.ligtv.entity.viewEntity

class StatisticsSeasonItem(
    val optaId: Long?,
    val organizationId: Long?,
    val seasonId: Long?,
    val roundId: Int?,
)
