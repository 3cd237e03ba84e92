/*
 * Token response model; snake_case JSON keys map to fields, and only accessToken is required.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json

data class TokenEntity(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "token_type")
    val tokenType: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Int? = null
)
