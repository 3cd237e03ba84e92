/*
 * A message with its text, type, and minute, period, second and time values, all nullable.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MessageViewEntity(
    val message: String?,
    val minute: Int?,
    val period: Int?,
    val second: Int?,
    val time: Int?,
    val type: String?
)
