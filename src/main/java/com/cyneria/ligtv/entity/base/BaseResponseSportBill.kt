/*
 * Wraps an optional typed "Data" payload with optional "errCode" and "message" strings; every
 * field may be null.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponseSportBill<out T>(
        @Json(name = "Data") val model: T?,
        @Json(name = "errCode") val errCode: String?,
        @Json(name = "message") val message: String?
)
