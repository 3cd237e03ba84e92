/*
 * Groups nullable stage data, its rounds and season, with no defaults.
 */
package com.cyneria.ligtv.entity.viewEntity

data class StageOldViewEntity(
    val current: Boolean?,
    val id: Long?,
    val name: String?,
    val rounds: List<RoundViewEntity>?,
    val seasonOld: SeasonOldViewEntity?
)
