/*
 * Holds one team's row in a Formula One standings view; every property is nullable and defaults to
 * null, so partial data still constructs.
 */
package com.cyneria.ligtv.entity.viewEntity

data class FormulaOneTeamStandingViewEntity(
    val championship: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val points: Long? = null,
    val pos: Int? = null,
    val team: String? = null,
    val teamCarBike: String? = null,
    val teamEngine: String? = null,
    val tid: Long? = null,
    val victories: Int? = null
)
