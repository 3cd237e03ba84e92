/*
 * One menu entry: a required title and key, with optional position and url.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MenusItemViewEntity(
    val position: Int? = null,
    val title: String,
    val key: MenuItemType,
    val url: String? = null
)
