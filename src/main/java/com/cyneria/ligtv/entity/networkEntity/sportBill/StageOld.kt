/*
 * Holds a stage's current flag, id, name, rounds and season, all nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class StageOld(
        val current: Boolean?,
        val id: Long?,
        val name: String?,
        val roundOlds: List<RoundOld>?,
        val seasonOld: SeasonOld?
)
