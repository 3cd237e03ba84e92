package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * Every field is nullable with no default; all five must be passed.
 */
data class Head2Head(
        val awayTeamValue: String?,
        val code: String?,
        val homeTeamValue: String?,
        val name: String?,
        val type: String?
)
