/*
 * Network model of one lineup entry: a player, position data, status and events.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class TeamLineUp(
    val formationPlace: Int?,
    val mission: String?,
    val no: String?,
    val player: Player?,
    val status: String?,
    val subMission: String?,
    val events: List<LiveScoreEvent>?
)
