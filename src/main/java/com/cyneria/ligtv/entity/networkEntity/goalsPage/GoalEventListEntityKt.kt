/*
 * Maps a parsed event list to its view form, keeping a null events list as null.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.viewEntity.GoalEventListViewEntity

fun GoalEventListEntity.toViewEntityList() : GoalEventListViewEntity{
    return GoalEventListViewEntity(
        events = this.events?.toViewEntityList()
    )
}
