/*
 * Moshi-mapped main menu configuration holding optional settings and menu items.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

/**
 * Both fields are nullable, so callers must handle their absence.
 */
data class MainMenu(
    @Json(name = "settings") val settings: Settings? = null,
    @Json(name = "items") val items: List<ItemsItem>? = null
)
