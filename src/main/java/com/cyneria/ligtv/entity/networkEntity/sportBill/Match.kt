package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import java.util.Date

/**
 * Every property is nullable, so each read needs a null check, including id and matchId. Equality
 * and hashCode compare all properties. copy() is shallow, so both instances share the same mutable
 * Date objects, and changing one Date changes both.
 */
data class Match(
        val attendance: String?,
        val awayTeam: Team?,
        val awayTeamFormation: String?,
        val awayTeamLineUp: List<TeamLineUp>?,
        val awayTeamManager: String?,
        val firstHalfEnded: Date?,
        val firstHalfStarted: Date?,
        val firstHalfTime: Int?,
        val homeTeam: Team?,
        val homeTeamFormation: String?,
        val homeTeamLineUp: List<TeamLineUp>?,
        val homeTeamManager: String?,
        val id: Long?,
        val matchId: Long?,
        val isCompleted: Boolean?,
        val isLivePreview: Boolean?,
        val liveStatus: Int?,
        val matchDate: Date?,
        val matchEnded: Date?,
        val matchStarted: Date?,
        val liteMatchStatus: LiteMatchStatus?,
        val matchTime: Int?,
        val messages: List<Message>?,
        val referees: List<Referee>?,
        val round: Int?,
        val score: Score?,
        val season: SeasonOld?,
        val secondHalfStarted: Date?,
        val secondHalfTime: Int?,
        val stage: StageOld?,
        val venue: String?,
        val stadium: String?,
        val teamNotPlaying: Team?,
        val rewriteId: String?,
        val organization: Organization?,
        val name: String?,
        val onTv: Boolean?,
        val highligtUrl: String?,
        val viewDetail: Boolean?
)
