/*
 * Holds the nullable match commentary fields read from the network and converts them into a
 * CommentaryViewEntity, passing the nested team, message and season objects through their own
 * converters.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.CommentaryViewEntity

data class Commentary(
    val awayTeam: Team?,
    val homeTeam: Team?,
    val matchDate: String?,
    val messages: List<Message>?,
    val round: Int?,
    val seasonOld: SeasonOld?
)

/**
 * A null nested value stays null instead of being converted, so the view entity keeps the same
 * gaps as the source.
 */
fun Commentary.commentaryToViewEntity(): CommentaryViewEntity {
    return CommentaryViewEntity(
        awayTeam = this.awayTeam?.teamToViewEntity(),
        homeTeam = this.homeTeam?.teamToViewEntity(),
        matchDate = this.matchDate,
        messages = this.messages?.toMessagesViewEntityList(),
        round = this.round,
        seasonOld = this.seasonOld?.seasonToViewEntity()
    )
}
