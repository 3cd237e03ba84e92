/*
 * Holds five statistic categories (attack, defense, discipline, team play and goalkeeping), each a
 * nullable list of BaseStatisticEntity read from the JSON key of the same name.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.BaseStatisticEntity
import com.google.gson.annotations.SerializedName

data class Statistic(
	@SerializedName("attack")
	val attack: List<BaseStatisticEntity>? = null,

	@SerializedName("defense")
	val defense: List<BaseStatisticEntity>? = null,

	@SerializedName("discipline")
	val discipline: List<BaseStatisticEntity>? = null,

	@SerializedName("teamPlay")
	val teamPlay: List<BaseStatisticEntity>? = null,

	@SerializedName("goalKeeping")
	val goalKeeping: List<BaseStatisticEntity>? = null
)
