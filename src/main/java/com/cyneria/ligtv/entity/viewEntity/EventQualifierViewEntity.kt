/*
 * Carries one nullable name; equality and hashing compare that name alone.
 */
package com.cyneria.ligtv.entity.viewEntity

data class EventQualifierViewEntity(
    val name: String?,
)
