/*
 * A Moshi codegen model for a league, paired with LeagueJsonAdapter. Every property is nullable
 * and defaults to null, so an absent key and an explicit JSON null both leave the property null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.Organization
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class League (

	@Json(name="current") val current : Boolean? = null,
	@Json(name="id") val id : Long? = null,
	@Json(name="name") val name : String? = null,
	@Json(name="organization") val organization : Organization? = null,
	@Json(name="year") val year : Int? = null,
	@Json(name="country") val country : Country? = null,
	@Json(name="rewriteId") val rewriteId : String? = null
)
