/*
 * Pairs optional settings with an optional item list; both default to null when omitted.
 */
package com.cyneria.ligtv.entity.viewEntity

data class RightMenuViewEntity(
    val settings: SettingsViewEntity? = null,
    val items: List<ItemsItemViewEntity>? = null,
)
