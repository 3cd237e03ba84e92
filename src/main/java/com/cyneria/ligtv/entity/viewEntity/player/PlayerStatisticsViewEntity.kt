/*
 * Groups a team, a player, season items and per-season information; every field is nullable and
 * defaults to null, so partial data can be built.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import com.cyneria.ligtv.entity.viewEntity.PlayerViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity

data class PlayerStatisticsViewEntity(
    val currentTeam: TeamViewEntity? = null,
    val player: PlayerViewEntity? = null,
    val seasonItemWithMainOrganizations: List<SeasonItemViewEntity>? = null,
    val seasonalInformation: List<SeasonalInformationViewEntity>? = null,
)
