/*
 * Holds one organization record decoded from JSON by Moshi, with every field nullable, and copies
 * it field by field into an OrganizationItemViewEntity, converting the nested season information
 * along the way.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.OrganizationItemViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only seasonInformation has a default value, so the generated adapter tracks that one key in its
 * mask; the other fields are always passed explicitly, as null when absent.
 */
@JsonClass(generateAdapter = true)
data class OrganizationItem(

    @Json(name = "defaultStageId")
    val defaultStageId: Long?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "isMainLeague")
    val isMainLeague: Boolean?,
    @Json(name = "liveScoreType")
    val liveScoreType: Int?,
    @Json(name = "logo")
    val logo: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "onTv")
    val onTv: Boolean?,
    @Json(name = "optaId")
    val optaId: Long?,
    @Json(name = "rewriteId")
    val rewriteId: String?,
    @Json(name = "seasonInformation")
    val seasonInformation: SeasonInformation? = null,
    @Json(name = "sportId")
    val sportId: Long?,
    @Json(name = "type")
    val type: Long?
) {
    /**
     * Passes every value through unchanged except seasonInformation, which is converted only when
     * present and otherwise stays null.
     */
    fun organizationItemViewEntity(): OrganizationItemViewEntity {
        return OrganizationItemViewEntity(
            defaultStageId = defaultStageId,
            id = id,
            isMainLeague = isMainLeague,
            liveScoreType = liveScoreType,
            logo = logo,
            name = name,
            onTv = onTv,
            optaId = optaId,
            rewriteId = rewriteId,
            seasonInformation = seasonInformation?.seasonInformationViewEntity(),
            sportId = sportId,
            type = type
        )
    }
}
