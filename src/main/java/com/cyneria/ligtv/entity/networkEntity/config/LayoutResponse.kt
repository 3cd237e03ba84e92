package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.viewEntity.MenuPageViewEntity
import com.squareup.moshi.Json

data class LayoutResponse(
	@Json(name="mainMenu")
	val mainMenu: MainMenu? = null,

	@Json(name="rightMenu")
	val rightMenu: RightMenu? = null

) {
	/**
	 * A missing menu stays null instead of being mapped; langCode goes to both menu mappers.
	 */
	fun toViewEntity(langCode: String): MenuPageViewEntity{
		return MenuPageViewEntity(
				mainMenu?.let { mainMenuToViewEntity(it, langCode) },
				rightMenu?.let { rightMenuToViewEntity(it, langCode) }
		)
	}
}
