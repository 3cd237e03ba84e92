/*
 * Holds one head-to-head comparison row, with home and away values as nullable strings.
 */
package com.cyneria.ligtv.entity.viewEntity

data class Head2HeadViewEntity(
    val awayTeamValue: String?,
    val code: String?,
    val homeTeamValue: String?,
    val name: String?,
    val type: String?
)
