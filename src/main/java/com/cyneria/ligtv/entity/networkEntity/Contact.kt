/*
 * The wire model for a contact response, read by Moshi under the listed JSON keys. toViewEntity
 * copies it into the view model.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.ContactViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contact(
    @Json(name = "data")
    val data: Boolean?=null,
    @Json(name = "errors")
    val errors: List<Any>?=null,
    @Json(name = "firstError")
    val firstError: Any?=null,
    @Json(name = "infoLogs")
    val infoLogs: List<String>?=null,
    @Json(name = "success")
    val success: Boolean?=null
) {

    /**
     * Copies all five fields unchanged. Each defaults to null, so a missing JSON key arrives here
     * as null.
     */
    fun toViewEntity():ContactViewEntity{
        return ContactViewEntity(
            data = data,
            errors = errors,
            firstError = firstError,
            infoLogs = infoLogs,
            success = success
        )
    }

}
