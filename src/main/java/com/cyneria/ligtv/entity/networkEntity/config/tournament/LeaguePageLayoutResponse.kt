/*
 * Moshi model for the league page layout, which reuses the team package's MenusItem for its menus.
 */
package com.cyneria.ligtv.entity.networkEntity.config.tournament

import com.cyneria.ligtv.entity.networkEntity.config.ComponentSetting
import com.cyneria.ligtv.entity.networkEntity.config.ComponentsItem
import com.cyneria.ligtv.entity.networkEntity.config.team.MenusItem
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.squareup.moshi.Json

/**
 * Unlike the team layout, it also carries activeLeagues as raw network items and tags already
 * typed as ActiveLeagueViewEntity; any absent field stays null.
 */
data class LeaguePageLayoutResponse(

    @Json(name = "componentSettings")
    val componentSettings: Map<String, ComponentSetting?>? = null,

    @Json(name = "components")
    val components: List<ComponentsItem?>? = null,

    @Json(name = "activeLeagues")
    val activeLeagues: List<ActiveLeaguesItem?>? = null,

    @Json(name = "menus")
    val menus: List<MenusItem?>? = null,

    @Json(name = "tags")
    val tags: List<ActiveLeagueViewEntity?>? = null,
)
