/*
 * Non-parcelable season record with an organization and year; every nullable field must be passed.
 */
package com.cyneria.ligtv.entity.viewEntity

data class SeasonOldViewEntity(
    val current: Boolean?,
    val id: Long?,
    val name: String?,
    val organization: OrganizationOldViewEntity?,
    val year: Int?
)
