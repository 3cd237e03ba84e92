/*
 * Holds a referee's nullable first name, last name and type.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Referee(
    val firstName: String?,
    val lastName: String?,
    val type: String?
)
