/*
 * Holds an organization decoded by a Moshi-generated adapter, and turns it into a view entity that
 * keeps the converted seasons, name and id and drops sportId.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.OrganizationViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Organization(

    @Json(name = "seasons")
    val seasons: List<Season>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "sportId")
    val sportId: Long? = null
) {

    fun organizationToViewEntity(): OrganizationViewEntity {
        // Stays null, not empty, when seasons is null; otherwise each season is converted in its
        // original order.
        val seasonList = seasons?.map {
            it.toViewEntity()
        }

        return OrganizationViewEntity(
            seasons = seasonList,
            name = name,
            id = id
        )
    }
}
