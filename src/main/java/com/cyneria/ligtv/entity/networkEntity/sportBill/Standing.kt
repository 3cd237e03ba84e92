/*
 * Holds standings split into general, home and away lists, plus season and response status fields,
 * all nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Standing(
        val away: List<StandingItem>?,
        val errCode: String?,
        val general: List<StandingItem>?,
        val home: List<StandingItem>?,
        val message: String?,
        val seasonOld: SeasonOld?,
        val serverTime: String?,
        val statusCode: String?
)
