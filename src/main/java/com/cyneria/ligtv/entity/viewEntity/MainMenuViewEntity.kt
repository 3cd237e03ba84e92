/*
 * Optional settings plus an optional list whose items may themselves be null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MainMenuViewEntity(
	val settings: SettingsViewEntity? = null,
	val items: List<ItemsItemViewEntity?>? = null
)
