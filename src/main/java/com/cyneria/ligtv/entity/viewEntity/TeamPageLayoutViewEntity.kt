/*
 * Pairs a main-page entity with an optional list of menu items.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TeamPageLayoutViewEntity(
    val mainPageViewEntity: MainPageViewEntity,
    val selectedLeaguePageLayoutViewEntity: List<MenusItemViewEntity>?
)
