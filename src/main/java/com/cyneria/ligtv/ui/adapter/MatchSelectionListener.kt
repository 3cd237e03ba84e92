/*
 * Callbacks for a match list: navigation with an optional match, league title taps, playing a
 * video URL, and adding or removing a favorite match.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.navigation.NavDeepLinkRequest
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

interface MatchSelectionListener {
    fun onNavigationClicked(navRequest: NavDeepLinkRequest?, matchViewEntity: MatchViewEntity? = null)
    fun onLeagueTitleClicked(leagueNavigation: NavRequestCreator.LeagueNavigation)
    fun onPlayClicked(videoUrl: String)
    fun onAddFavorite(matchViewEntity: MatchViewEntity)
    fun onRemoveFavorite(matchViewEntity: MatchViewEntity)
}
