/*
 * Holds home and away formations, line-ups and managers plus an id, all nullable with null
 * defaults, and is marked for Moshi JSON.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScoreLineUpViewEntity(

    val awayTeamFormation: String? = null,

    val awayTeamLineUp: List<TeamLineUpViewEntity>? = null,

    val awayTeamManager: String? = null,

    val homeTeamFormation: String? = null,

    val homeTeamLineUp: List<TeamLineUpViewEntity>? = null,

    val homeTeamManager: String? = null,

    val id: Int? = null
)
