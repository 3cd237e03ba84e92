/*
 * Holds one round's display values in an immutable data class; every field is nullable, including
 * the nested stage.
 */
package com.cyneria.ligtv.entity.viewEntity

data class RoundViewEntity(
    val completedMatchCount: Int?,
    val firstMatchDate: String?,
    val id: Int?,
    val isCurrentForFixture: Boolean?,
    val isCurrentForStanding: Boolean?,
    val lastMatchDate: String?,
    val name: String?,
    val stageOld: StageOldViewEntity?
)
