/*
 * Holds nullable organization fields with a country; having no defaults, every argument must be
 * passed.
 */
package com.cyneria.ligtv.entity.viewEntity

data class OrganizationOldViewEntity(
    val country: CountryViewEntity?,
    val defaultStageId: Long?,
    val id: Long?,
    val liveScoreType: Int?,
    val logo: String?,
    val name: String?,
    val rewriteId: String?,
    val sportId: Long?,
    val type: Int?
)
