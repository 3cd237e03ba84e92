/*
 * Holds a player entry that Moshi reads from JSON; every field defaults to null, and age, country
 * and no are left untyped as Any.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerChangeViewEntity(
    @Json(name = "age")
    val age: Any? = null,
    @Json(name = "country")
    val country: Any? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "no")
    val no: Any? = null
)
