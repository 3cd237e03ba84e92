/*
 * Describes an event entry that Moshi reads from JSON, where any key left out becomes null, and
 * converts it field by field to a view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.viewEntity.EventInfoViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventInfoEntity(
	@Json(name = "link")
	val link: String? = null,
	@Json(name = "text")
	val text: String? = null,
	@Json(name = "type")
	val type: Int? = null,
	@Json(name = "videoUrl")
	val videoUrl: String? = null
) {
	fun toViewEntity() = EventInfoViewEntity(link, text, type, videoUrl)
}
