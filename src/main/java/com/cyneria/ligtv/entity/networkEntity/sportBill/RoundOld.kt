/*
 * Holds one round's network data with every field nullable, including the nested StageOld, so any
 * value may be absent.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class RoundOld(
    val completedMatchCount: Int?,
    val firstMatchDate: String?,
    val id: Int?,
    val isCurrentForFixture: Boolean?,
    val isCurrentForStanding: Boolean?,
    val lastMatchDate: String?,
    val name: String?,
    val stageOld: StageOld?
)
