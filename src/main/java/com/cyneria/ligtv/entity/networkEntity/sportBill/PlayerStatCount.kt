/*
 * Holds a nullable count paired with a nullable player record.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class PlayerStatCount(
    val count: Int?,
    val player: Player?
)
