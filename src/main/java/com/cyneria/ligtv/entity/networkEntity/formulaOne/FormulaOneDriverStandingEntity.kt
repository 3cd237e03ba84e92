/*
 * Holds one Formula One driver standings row as plain fields. Every field is nullable, so callers
 * must handle any of them being absent.
 */
package com.cyneria.ligtv.entity.networkEntity.formulaOne

data class FormulaOneDriverStandingEntity(
	val championship: String?,
	val did: Long?,
	val driver: String?,
	val driverCode: String?,
	val driverFirstName: String?,
	val driverLastName: String?,
	val id: Int?,
	val image: String?,
	val nationality: String?,
	val points: Long?,
	val pos: Int?,
	val stn: Long?,
	val team: String?,
	val teamCarBike: String?,
	val teamEngine: String?,
	val tid: Long?,
	val victories: Int?
)
