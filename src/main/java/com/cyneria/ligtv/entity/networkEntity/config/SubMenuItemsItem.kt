/*
 * A submenu entry that Moshi reads from the JSON keys in its annotations; any field may be absent.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class SubMenuItemsItem(
    @Json(name = "position") val position: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "image") val image: String? = null
)
