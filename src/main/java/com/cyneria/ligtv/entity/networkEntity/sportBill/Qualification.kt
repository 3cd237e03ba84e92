/*
 * Holds three nullable text fields: method, qualify and description.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Qualification(
    val method: String?,
    val qualify: String?,
    val description: String?
)
