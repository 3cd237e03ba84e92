/*
 * Payload of a player's statistics: current team, player, season items and seasonal information,
 * each nullable and null by default. The Gson field names equal the property names, which the
 * generated Moshi adapter also reads.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.Player
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatisticsEntity(

    @field:SerializedName("currentTeam")
	val currentTeam: Team? = null,

    @field:SerializedName("player")
	val player: Player? = null,

    @field:SerializedName("seasonItemWithMainOrganizations")
	val seasonItemWithMainOrganizations: List<SeasonItem>? = null,

    @field:SerializedName("seasonalInformation")
	val seasonalInformation: List<SeasonalInformation>? = null
)
