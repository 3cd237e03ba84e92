/*
 * Wraps a typed payload read from "Data" with an optional "Messages" list and "Status" code.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponse<out T>(
    @Json(name = "Data") val model: T,
    @Json(name = "Messages") val messages: List<Any>?,
    @Json(name = "Status") val status: Int?,
)
