/*
 * Models one fixture week read by Moshi and maps it to a view entity. Every field is nullable and
 * defaults to null, so absent JSON keys leave nulls.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.FixtureWeekListViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FixtureWeekList(


		@Json(name = "addtoStandings")
		val addToStanding: Boolean? = null,

		@Json(name = "currentWeekForFixture")
		val currentWeekForFixture: Boolean? = null,

		@Json(name = "currentWeekForStanding")
		val currentWeekForStanding: Boolean? = null,

		@Json(name = "round")
		val round: Int? = null,

		@Json(name = "stageId")
		val stageId: Long? = null,

		@Json(name = "weekName")
		val weekName: String? = null
){
	/**
	 * Copies each field unchanged except stageId, which falls back to 0 when null. For example, a
	 * week parsed without stageId yields a view entity with stageId 0.
	 */
	fun toViewEntity()= FixtureWeekListViewEntity(
			addToStandings = addToStanding,
			currentWeekForFixture = currentWeekForFixture,
			currentWeekForStanding = currentWeekForStanding,
			round = round,
			stageId = stageId ?: 0,
			weekName = weekName
	)
}
