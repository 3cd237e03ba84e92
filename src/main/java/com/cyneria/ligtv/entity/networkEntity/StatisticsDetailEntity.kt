/*
 * Holds one statistics entry that a generated Moshi adapter reads, and maps it field for field to
 * a StatisticsDetailViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.StatisticsDetailViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsDetailEntity(
    @Json(name = "count") val count: String? = null,
    @Json(name = "count2") val count2: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "name2") val name2: String? = null,
    @Json(name = "rewriteId") val reWriteId: String? = null
)

/**
 * reWriteId, which is filled from the JSON key rewriteId, goes to the view entity's rewriteId. All
 * other fields keep their names.
 */
fun StatisticsDetailEntity.toViewEntity() = StatisticsDetailViewEntity(
        count = count,
        count2 = count2,
        image = image,
        name = name,
        name2 = name2,
        rewriteId = reWriteId
)
