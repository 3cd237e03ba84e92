/*
 * Carries one season's current flag, id, name, organization and year as nullable fields, read from
 * the JSON keys given by SerializedName.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName

data class SeasonItem(
	@SerializedName("current")
	val current: Boolean? = null,
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("organization")
	val organization: OrganizationForSeasonItem? = null,
	@SerializedName("year")
	val year: Int? = null
)
