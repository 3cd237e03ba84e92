/*
 * Request body for a standings query; the organizationId property travels under the JSON key
 * organisationId.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandingPostBody(
    @Json(name = "organisationId")
    val organizationId: Long?,
    val round: Int?,
    val seasonId: Long?,
    val stageId: Long?
)
