/*
 * Wraps a nullable list of goal events, which defaults to null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class GoalEventListViewEntity(
    val events: List<GoalEventViewEntity>? = null
)
