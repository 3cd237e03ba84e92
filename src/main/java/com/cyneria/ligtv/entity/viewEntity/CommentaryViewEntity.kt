/*
 * Groups a match's teams, date, round, season and message list for display; every property may be
 * null, the list included.
 */
package com.cyneria.ligtv.entity.viewEntity

data class CommentaryViewEntity(
    val awayTeam: TeamViewEntity?,
    val homeTeam: TeamViewEntity?,
    val matchDate: String?,
    val messages: List<MessageViewEntity>?,
    val round: Int?,
    val seasonOld: SeasonOldViewEntity?
)
