/*
 * Copies each field of a network team standing, in the same order, into its view-entity
 * counterpart.
 */
@file:JvmName("FormulaOneTeamStandingEntityKt")

package com.cyneria.ligtv.entity.networkEntity.formulaOne

import com.cyneria.ligtv.entity.viewEntity.FormulaOneTeamStandingViewEntity

fun FormulaOneTeamStandingEntity.formulaOneTeamStandingViewEntity() = FormulaOneTeamStandingViewEntity(
	championship,
	id,
	image,
	points,
	pos,
	team,
	teamCarBike,
	teamEngine,
	tid,
	victories
)
