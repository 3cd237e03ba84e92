package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.Head2HeadViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; absent JSON keys leave fields null.
 */
@JsonClass(generateAdapter = true)
data class Head2Head(

	@Json(name="awayTeamValue")
	val awayTeamValue: String? = null,

	@Json(name="code")
	val code: Long? = null,

	@Json(name="homeTeamValue")
	val homeTeamValue: String? = null,

	@Json(name="name")
	val name: String? = null,

	@Json(name="type")
	val type: String? = null
)

/**
 * Copies fields one to one; nulls pass through unchanged.
 */
fun Head2Head.toHead2HeadViewEntity() : Head2HeadViewEntity{
	return Head2HeadViewEntity(
			awayTeamValue = this.awayTeamValue,
			code = this.code,
			homeTeamValue = this.homeTeamValue,
			name = this.name,
			type = this.type
	)
}
