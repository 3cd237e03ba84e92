/*
 * Holds one match message with its type and timing fields, all nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Message(
    val message: String?,
    val minute: Int?,
    val period: Int?,
    val second: Int?,
    val time: Int?,
    val type: String?
)
