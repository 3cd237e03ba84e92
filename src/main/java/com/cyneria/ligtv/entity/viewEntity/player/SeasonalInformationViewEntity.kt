/*
 * Bundles a statistic, a profile, a season entry and a team into one value; each part defaults to
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity

data class SeasonalInformationViewEntity(
    val statisticViewEntity: StatisticViewEntity? = null,
    val profile: ProfileViewEntity? = null,
    val seasonItem: SeasonItemViewEntity? = null,
    val teamItem: TeamViewEntity? = null
)
