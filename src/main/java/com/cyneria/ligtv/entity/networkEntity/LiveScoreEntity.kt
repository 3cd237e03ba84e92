/*
 * A Moshi codegen model that pairs a league with its matches. Both properties are nullable and
 * default to null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScoreEntity (

	@Json(name="league") val league : League? = null,
	@Json(name="matches") val matches : List<Match>? = null
)
