/*
 * Network model of a tournament stage with an optional name and id.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class TournamentStage(
    val name: String?,
    val id: Int?
)
