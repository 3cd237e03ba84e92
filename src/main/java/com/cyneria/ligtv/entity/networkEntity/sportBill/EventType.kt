/*
 * Holds an event type's nullable description and name and copies both into an EventTypeViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.EventTypeViewEntity

data class EventType(
    val description: String?,
    val name: String?
)

fun EventType.eventTypeToViewEntity() = EventTypeViewEntity(
        description = description,
        name = name
)
