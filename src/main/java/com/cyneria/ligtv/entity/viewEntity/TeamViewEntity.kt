/*
 * Carries a team's display data and players together with a team navigation creator, which fulfils
 * the CanNavigate contract.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator

/**
 * No parameter has a default, so callers must pass every value, nulls included.
 */
data class TeamViewEntity(
    val abbreviation: String?,
    val br_id: Int?,
    val colors: String?,
    val id: Long?,
    val logo: String?,
    val name: String?,
    val players: List<PlayerViewEntity>?,
    val rewriteId: String?,
    val sportId: Long?,
    val matchScore: Int?,
    override val navRequestCreator: NavRequestCreator.TeamNavigation
) : CanNavigate
