/*
 * Pairs a nullable name with a nullable description, compared by value.
 */
package com.cyneria.ligtv.entity.viewEntity

data class EventTypeViewEntity(
    val description: String?,
    val name: String?
)
