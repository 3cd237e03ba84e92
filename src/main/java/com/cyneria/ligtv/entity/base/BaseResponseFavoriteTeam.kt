/*
 * Wraps a typed "data" payload with a required "message" text and "success" flag.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponseFavoriteTeam<out T>(
    @Json(name = "data") val data: T,
    @Json(name = "message") val message: String,
    @Json(name = "success") val success: Boolean
)
