/*
 * Holds nullable fixture filter fields, with dates as strings and ids as Long, and has no
 * defaults, so every argument must be passed.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class FixturePostBody(
        val endDate: String?,
        val homeAway: Int?,
        val organizationId: Long?,
        val round: Int?,
        val seasonId: Long?,
        val stageId: Long?,
        val startDate: String?,
        val team: Long?,
        val team2: Long?

)
