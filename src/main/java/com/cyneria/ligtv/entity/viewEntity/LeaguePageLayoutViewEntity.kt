/*
 * Groups the required main page data with an optional menu list, the optional active league and
 * the list of active leagues.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LeaguePageLayoutViewEntity(
    val mainPageViewEntity: MainPageViewEntity,
    val selectedLeaguePageLayoutViewEntity: List<MenusItemViewEntity>?,
    val activeLeagueViewEntity: ActiveLeagueViewEntity?,
    val activeLeagues: List<ActiveLeagueViewEntity>?
)
