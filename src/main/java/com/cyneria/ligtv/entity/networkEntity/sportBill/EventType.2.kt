package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.EventTypeViewEntity

/**
 * Copies description and name unchanged into the view entity.
 */
fun EventType.eventTypeToViewEntity() = EventTypeViewEntity(
        description = description,
        name = name
)
