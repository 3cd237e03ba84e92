package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * Both fields are nullable, so consumers must handle either being null.
 */
data class EventType(
    val description: String?,
    val name: String?
)
