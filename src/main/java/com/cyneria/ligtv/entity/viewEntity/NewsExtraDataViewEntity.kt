/*
 * Holds a news item's extra data in the shape Moshi maps it to: each JSON key is optional, and a
 * missing one stays null.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsExtraDataViewEntity(
    @Json(name = "EntityId")
    val entityId: Int? = null,
    @Json(name = "EntityType")
    val entityType: String? = null,
    @Json(name = "Entity")
    val entity: Any? = null,
    @Json(name = "Data")
    val data: String? = null,
    @Json(name = "Code")
    val code: String? = null
)
