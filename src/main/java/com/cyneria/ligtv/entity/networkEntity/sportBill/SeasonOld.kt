/*
 * Holds season data with every field nullable, including a nested OrganizationOld.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class SeasonOld(
    val current: Boolean?,
    val id: Long?,
    val name: String?,
    val organization: OrganizationOld?,
    val year: Int?
)
