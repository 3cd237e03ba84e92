/*
 * Holds an error body's success flag, status message and status code.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseErrorResponse(
    val success: Boolean,
    val status_message: String,
    val status_code: Int,
)
