/*
 * Moshi model of a right menu: settings and items, both nullable and defaulting to null.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class RightMenu(
    @Json(name = "settings") val settings: Settings? = null,
    @Json(name = "items") val items: List<ItemsItem>? = null
)
