/*
 * A Moshi-parsed ad unit; unitCode is non-null with no default, while sizes and description
 * default to null.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdJsonEntity(
    @Json(name = "sizes")
    val sizes: List<Array<Int>>? = null,
    @Json(name = "unitCode")
    val unitCode: String,
    @Json(name = "description")
    val description: String? = null
)
