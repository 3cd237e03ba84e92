/*
 * Holds the last chosen organization and season, plus an optional stage and an optional round.
 */
package com.cyneria.ligtv.ui.adapter

data class LastSelectedIds(
    val organizationId: Long,
    val seasonID: Long,
    val stageID: Long?,
    val round: Long?
)
