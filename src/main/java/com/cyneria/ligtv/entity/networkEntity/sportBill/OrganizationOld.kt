/*
 * Holds an organization's fields with every property nullable and no defaults, converted by
 * organizationToViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class OrganizationOld(
    val country: Country?,
    val defaultStageId: Long?,
    val id: Long?,
    val liveScoreType: Int?,
    val logo: String?,
    val name: String?,
    val rewriteId: String?,
    val sportId: Long?,
    val type: Int?
)
