/*
 * Holds an event's link, text, numeric type and video URL, each nullable.
 */
package com.cyneria.ligtv.entity.viewEntity

data class EventInfoViewEntity(
    val link: String?,
    val text: String?,
    val type: Int?,
    val videoUrl: String?
)
