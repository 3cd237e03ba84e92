/*
 * Moshi model for the team page layout: component settings keyed by string, an ordered component
 * list and menu entries, each field nullable and defaulting to null.
 */
package com.cyneria.ligtv.entity.networkEntity.config.team

import com.cyneria.ligtv.entity.networkEntity.config.ComponentSetting
import com.cyneria.ligtv.entity.networkEntity.config.ComponentsItem
import com.squareup.moshi.Json

data class TeamPageLayoutResponse(

    @Json(name = "componentSettings")
    val componentSettings: Map<String, ComponentSetting?>? = null,

    @Json(name = "components")
    val components: List<ComponentsItem?>? = null,

    @Json(name = "menus")
    val menus: List<MenusItem?>? = null
)
