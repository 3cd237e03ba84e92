/*
 * Pairs a team id with its organizations; both default to null, so either may be absent.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class HighlightsseasoninfobyTeamrewriteid(

	val organizations: List<Organization>? = null,

	val teamId: Long? = null
)
