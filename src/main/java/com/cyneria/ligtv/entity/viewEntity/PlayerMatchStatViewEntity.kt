/*
 * Goals for one match and period, for display; every value may be null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PlayerMatchStatViewEntity(
    val matchId: Int?,
    val period: Int?,
    val goals: Int?
)
