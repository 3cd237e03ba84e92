/*
 * Network model for one statistics block decoded by Moshi; type is the only required field, and
 * the other three default to null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsEntity(
    @Json(name = "caption")
    val caption: String? = null,
    @Json(name = "columnName")
    val columnName: String? = null,
    @Json(name = "detail")
    val statisticsDetailEntity: List<StatisticsDetailEntity>? = null,
    @Json(name = "type")
    val type: StatisticsTypes
)
