/*
 * Describes the contact form body sent as JSON, with each property bound to its wire key; every
 * field is optional and defaults to null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPostBody(
    @Json(name = "captcha")
    val captcha: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "fullname")
    val fullname: String? = null,

    @Json(name = "msg")
    val msg: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "subject")
    val subject: String? = null
)
