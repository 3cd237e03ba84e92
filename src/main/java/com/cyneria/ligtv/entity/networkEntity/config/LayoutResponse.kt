/*
 * Turns the parsed layout configuration into view entities for the menu page.
 * LayoutResponse.toViewEntity passes each menu that is present to mainMenuToViewEntity or
 * rightMenuToViewEntity. Those convert their items with itemsItemToViewEntity, which picks the
 * image and title by language code and converts nested sub-menu items. Each sub-menu item gets a
 * navigation request built from its URL. A missing menu or item list stays null and does not
 * become an empty list.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainMenuViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.RightMenuViewEntity
import com.cyneria.ligtv.entity.viewEntity.SettingsViewEntity
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.squareup.moshi.Json
import java.util.Locale

data class LayoutResponse(
	@Json(name="mainMenu")
	val mainMenu: MainMenu? = null,

	@Json(name="rightMenu")
	val rightMenu: RightMenu? = null

) {
	/**
	 * langCode is passed down to every item conversion. A null menu is not mapped and gives a null
	 * field in the page entity.
	 */
	fun toViewEntity(langCode: String): MenuPageViewEntity{
		return MenuPageViewEntity(
				mainMenu?.let { mainMenuToViewEntity(it, langCode) },
				rightMenu?.let { rightMenuToViewEntity(it, langCode) }
		)
	}
}

/**
 * The filter never looks at the entry itself, so the map key is not matched to langCode. For
 * example, with langCode "en" and localizedImages {"de": "x.png"}, the image is "x.png". With "TR"
 * in any case, or with an empty or null map, item.image is used.
 */
fun ItemsItem.itemsItemToViewEntity(langCode: String): ItemsItemViewEntity {
    return this.let { item ->
        ItemsItemViewEntity(
            imagePos = item.imagePos,
            position = item.position,
            // The first localized entry is used unless the language is Turkish
            image = item.localizedImages?.entries?.firstOrNull {
                "tr".uppercase(Locale.getDefault()) != langCode.uppercase(
                    Locale.getDefault()
                )
            }?.value ?: item.image,
            title = item.localizedTitles?.entries?.firstOrNull {
                "tr".uppercase(Locale.getDefault()) != langCode.uppercase(
                    Locale.getDefault()
                )
            }?.value ?: item.title,
            key = item.key,
            url = item.url,
            subMenuItems = item.subMenuItems?.toSubMenuItemsItemViewEntityList()
        )
    }
}

/**
 * Settings are always a fresh default SettingsViewEntity and are not read from the menu. Null
 * items stay null.
 */
fun mainMenuToViewEntity(mainMenu: MainMenu, langCode: String): MainMenuViewEntity {
    return mainMenu.let { menu ->
        MainMenuViewEntity(
            settings = SettingsViewEntity(),
            items = menu.items?.map {
                it.itemsItemToViewEntity(langCode)
            }
        )
    }
}

/**
 * Works the same way as mainMenuToViewEntity, but for the right menu.
 */
fun rightMenuToViewEntity(rightMenu: RightMenu, langCode: String): RightMenuViewEntity {
    return rightMenu.let { menu ->
        RightMenuViewEntity(
            settings = SettingsViewEntity(),
            items = menu.items?.map {
                it.itemsItemToViewEntity(langCode)
            }
        )
    }
}

/**
 * Sub-items get no localization: title and image are copied unchanged. The item's url feeds both
 * the url field and its navigation request.
 */
fun SubMenuItemsItem.subMenuItemsItemToViewEntity(): SubMenuItemsItemViewEntity {
    return this.let { item ->
        SubMenuItemsItemViewEntity(
            position = item.position,
            title = item.title,
            key = item.key,
            url = item.url,
            image = item.image,
            navRequestCreator = NavRequestCreator.NavigateWithUrl(item.url)
        )
    }
}

fun List<SubMenuItemsItem>.toSubMenuItemsItemViewEntityList(): List<SubMenuItemsItemViewEntity> {
    return this.map {
        it.subMenuItemsItemToViewEntity()
    }
}
