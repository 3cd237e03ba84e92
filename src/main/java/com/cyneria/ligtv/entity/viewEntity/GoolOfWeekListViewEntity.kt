/*
 * Pairs a nullable list of goal rows with the current round number.
 */
package com.cyneria.ligtv.entity.viewEntity

data class GoolOfWeekListViewEntity(
    val goals: List<GoalOfWeekViewEntity>? = null,
    val currentRound: Long? = null
)
