/*
 * Holds the round count and the current fixture and standing round numbers read from JSON, each
 * null when absent, and copies them into a view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.RoundInfoViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundInfo(
    @Json(name = "roundCount")
    val roundCount: Int? = null,
    @Json(name = "currentRoundForFixture")
    val currentRoundForFixture: Int? = null,
    @Json(name = "currentRoundForStanding")
    val currentRoundForStanding: Int? = null
){
    /**
     * Passes the three values by position and unchanged, nulls included.
     */
    fun toViewEntity(): RoundInfoViewEntity{
        return RoundInfoViewEntity(roundCount, currentRoundForFixture,currentRoundForStanding)
    }
}
