/*
 * Network model for one season entry of an organization's statistics, read and written by Moshi
 * through its adapter, with a method that maps it to a view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.OrganizationSeasonDetailViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because organizationItem has a default value, the adapter must go through the defaults
 * constructor whenever that key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class StatisticOrganizationDetail(
    @Json(name = "isCurrent")
    val isCurrent: Boolean?,
    @Json(name = "optaId")
    val optaId: Long?,
    @Json(name = "organizationItem")
    val organizationItem: List<OrganizationItem>? = null,
    @Json(name = "seasonName")
    val seasonName: String?
) {
    /**
     * A missing list stays null in the view entity rather than becoming empty, and each item is
     * converted in order.
     */
    fun statisticOrganizationDetailToViewEntity() = OrganizationSeasonDetailViewEntity(
        isCurrent,
        optaId,
        organizationItem?.map {
            it.organizationItemViewEntity()
        },
        seasonName
    )
}
