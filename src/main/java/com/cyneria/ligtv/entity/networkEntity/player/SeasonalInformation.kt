/*
 * Groups the statistic, profile, season item and team read from one payload; JsonClass pairs it
 * with SeasonalInformationJsonAdapter for Moshi, and SerializedName gives Gson the same key names.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * All four parameters default to null, and the adapter's bitmask relies on these defaults for keys
 * missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class SeasonalInformation(
	@SerializedName("statistic")
	val statistic: Statistic? = null,
	@SerializedName("profile")
	val profile: Profile? = null,

	@SerializedName("seasonItem")
	val seasonItem: SeasonItem? = null,

	@SerializedName("teamItem")
	val teamItem: Team? = null
)
