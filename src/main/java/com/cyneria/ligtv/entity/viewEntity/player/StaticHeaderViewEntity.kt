/*
 * Carries a current team, a player and a list of squad entries as one value; each defaults to
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import com.cyneria.ligtv.entity.viewEntity.PlayerViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity

/**
 * A null playerTeamMates is distinct from an empty list.
 */
data class StaticHeaderViewEntity(
    val currentTeam: TeamViewEntity? = null,
    val player: PlayerViewEntity? = null,
    val playerTeamMates: List<SquadViewEntity>? = null
)
