/*
 * Moshi model of a shortcut: a title and a url, both nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class ShortcutItem(
    @Json(name = "title") val title: String? = null,
    @Json(name = "url") val url: String? = null
)
