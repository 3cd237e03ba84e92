/*
 * Holds one Moshi-parsed menu entry and converts it to a view entity only when its key matches a
 * MenuItemType constant.
 */
package com.cyneria.ligtv.entity.networkEntity.config.team

import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.MenusItemViewEntity
import com.squareup.moshi.Json

data class MenusItem(

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "key")
    val key: String? = null,

    @Json(name = "url")
    val url: String? = null
) {
    fun toViewEntity() : MenusItemViewEntity? {
        // The enum comes from key, not type; a null key or a name with no matching constant is
        // caught, so the item maps to null.
        val type: MenuItemType? = try {
            enumValueOf<MenuItemType>(key!!)
        } catch (e:Exception){
            null
        }
        return if (type != null) MenusItemViewEntity(position, title?:"TITLE", type, url) else null
    }
}
