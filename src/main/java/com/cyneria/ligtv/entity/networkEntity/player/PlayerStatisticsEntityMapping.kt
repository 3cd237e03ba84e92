/*
 * Maps the network statistics entity to view entities. toStatisticHeaderViewEntity keeps only the
 * team and player; toViewEntity also maps each season item and each seasonal information entry
 * through its own toViewEntity. Null properties stay null rather than becoming empty lists.
 */
@file:JvmName("PlayerStatisticsEntityKt")

package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.playerToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerStatisticsViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StaticHeaderViewEntity

fun PlayerStatisticsEntity.toStatisticHeaderViewEntity() = StaticHeaderViewEntity(
    currentTeam = this.currentTeam?.teamToViewEntity(),
    player = this.player?.playerToViewEntity()
)

fun PlayerStatisticsEntity.toViewEntity() = PlayerStatisticsViewEntity(
    currentTeam = this.currentTeam?.teamToViewEntity(),
    player = this.player?.playerToViewEntity(),
    seasonItemWithMainOrganizations = this.seasonItemWithMainOrganizations?.map { it.toViewEntity() },
    seasonalInformation = this.seasonalInformation?.map { it.toViewEntity() }
)
