/*
 * Network model of a team: every field is nullable, including the player list and match score.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Team(
    val abbreviation: String?,
    val br_id: Int?,
    val colors: String?,
    val id: Long?,
    val logo: String?,
    val name: String?,
    val players: List<Player>?,
    val rewriteId: String?,
    val sportId: Long?,
    val matchScore : Int?
)
