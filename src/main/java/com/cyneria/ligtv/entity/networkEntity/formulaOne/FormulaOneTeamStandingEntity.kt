/*
 * Holds one team's row of a Formula One standings table, with every field nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.formulaOne

data class FormulaOneTeamStandingEntity(
	val championship: String?,
	val id: Int?,
	val image: String?,
	val points: Long?,
	val pos: Int?,
	val team: String?,
	val teamCarBike: String?,
	val teamEngine: String?,
	val tid: Long?,
	val victories: Int?
)
