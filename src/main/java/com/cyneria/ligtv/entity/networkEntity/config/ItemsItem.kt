/*
 * Menu item from the layout configuration, mapped from JSON with Moshi. Every field is optional
 * and defaults to null, so keys missing from the JSON leave that field null. The localized maps
 * hold per-language alternatives to image and title, and subMenuItems holds nested child entries.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class ItemsItem(
	@Json(name="imagePos")
	val imagePos: String? = null,

	@Json(name="position")
	val position: Int? = null,

	@Json(name="image")
	val image: String? = null,

	@Json(name="title")
	val title: String? = null,

	@Json(name="key")
	val key: String? = null,

	@Json(name="url")
	val url: String? = null,

	@Json(name="subMenuItems")
	val subMenuItems: List<SubMenuItemsItem>? = null,

	@Json(name="localizedImages")
	val localizedImages: Map<String, String>? = null,

	@Json(name="localizedTitles")
	val localizedTitles: Map<String, String>? = null
)
