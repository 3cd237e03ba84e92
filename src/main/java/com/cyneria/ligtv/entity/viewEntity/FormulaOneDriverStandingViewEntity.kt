/*
 * Holds one driver standing row as an immutable value whose seventeen properties are all nullable
 * and default to null, so callers may supply any subset by name.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Generated equals, hashCode and copy cover every property, so two rows are equal only when all
 * fields, nulls included, match.
 */
data class FormulaOneDriverStandingViewEntity(
    val championship: String? = null,
    val did: Long? = null,
    val driver: String? = null,
    val driverCode: String? = null,
    val driverFirstName: String? = null,
    val driverLastName: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val nationality: String? = null,
    val points: Long? = null,
    val pos: Int? = null,
    val stn: Long? = null,
    val team: String? = null,
    val teamCarBike: String? = null,
    val teamEngine: String? = null,
    val tid: Long? = null,
    val victories: Int? = null
)
