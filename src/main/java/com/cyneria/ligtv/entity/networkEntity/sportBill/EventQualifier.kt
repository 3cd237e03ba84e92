/*
 * Holds an event qualifier's nullable name, converts one qualifier into its view entity, and maps
 * a whole list element by element while keeping order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.EventQualifierViewEntity

data class EventQualifier(
    val name: String?
)

fun EventQualifier.eventQualifierToViewEntity(): EventQualifierViewEntity {
    return EventQualifierViewEntity(name = this.name)
}

fun List<EventQualifier>.toEventQualifierViewEntityList() = map { it.eventQualifierToViewEntity() }
