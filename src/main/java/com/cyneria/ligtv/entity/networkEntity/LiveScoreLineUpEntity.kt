/*
 * Holds one match's line-up data as received over the network: the formation, player line-up and
 * manager for each side, plus an id.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.TeamLineUp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds LiveScoreLineUpEntityJsonAdapter from this class; because every field
 * defaults to null, that adapter can still build an entity when keys are absent.
 */
@JsonClass(generateAdapter = true)
data class LiveScoreLineUpEntity(
    @Json(name = "awayTeamFormation")
    val awayTeamFormation: String? = null,
    @Json(name = "awayTeamLineUp")
    val awayTeamLineUp: List<TeamLineUp>? = null,
    @Json(name = "awayTeamManager")
    val awayTeamManager: String? = null,
    @Json(name = "homeTeamFormation")
    val homeTeamFormation: String? = null,
    @Json(name = "homeTeamLineUp")
    val homeTeamLineUp: List<TeamLineUp>? = null,
    @Json(name = "homeTeamManager")
    val homeTeamManager: String? = null,
    @Json(name = "id")
    val id: Int? = null
)
