/*
 * Holds a response in which every field defaults to null, so any subset of fields can be built.
 */
package com.cyneria.ligtv.entity.viewEntity

data class ContactViewEntity(
        val data: Boolean? = null,
        val errors: List<Any>? = null,
        val firstError: Any? = null,
        val infoLogs: List<String>? = null,
        val success: Boolean? = null
)
