/*
 * Carries two nullable league names and two nullable team names together.
 */
package com.cyneria.ligtv.entity.viewEntity

data class ObsalioParams(
	val leagueName: String?,
	val leagueName2: String?,
	val teamName: String?,
	val teamName2: String?
)
