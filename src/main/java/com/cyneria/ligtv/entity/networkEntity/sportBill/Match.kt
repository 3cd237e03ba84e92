/*
 * Holds a network match record whose fields are all nullable, and converts it into a
 * MatchViewEntity for display. The conversion maps each nested object through its own extension
 * converter and passes plain values straight through. It derives the id, score visibility and
 * navigation target from several fields together.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import java.util.Date
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

/**
 * Every property is nullable, so any of them may be missing from the payload. Both id and matchId
 * exist, and the converter below prefers id.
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

/**
 * Nested teams, line-ups, messages, referees, season, stage and organization each go through a
 * safe call. When absent they become null rather than empty view objects.
 */
fun Match.matchToViewEntity(): MatchViewEntity {

        /**
         * Arguments are positional, so their order must match the MatchViewEntity constructor. The
         * id falls back to matchId: id null and matchId 42 gives 42, and that same value becomes
         * the navigation string "42". A null liteMatchStatus is not equal to preMatch, so the
         * score is still mapped. Navigation is MatchNavigation only when viewDetail is exactly
         * true. A null viewDetail gives UnKnownNavigation yet is passed on as true.
         */
        return MatchViewEntity(
            attendance,
            awayTeam?.teamToViewEntity(),
            awayTeamFormation,
            awayTeamLineUp?.toTeamLineUpViewEntityList(),
            awayTeamManager,
            firstHalfEnded,
            firstHalfStarted,
            firstHalfTime,
            homeTeam?.teamToViewEntity(),
            homeTeamFormation,
            homeTeamLineUp?.toTeamLineUpViewEntityList(),
            homeTeamManager,
            id ?: matchId,
            isCompleted,
            isLivePreview ,
            liveStatus,
            matchDate,
            matchEnded,
            matchStarted,
            highligtUrl,
            liteMatchStatus,
            matchTime,
            messages?.toMessagesViewEntityList(),
            referees?.toRefereeViewEntityList(),
            round,
            // The score is only shown once the match is past its pre-match state
            if (liteMatchStatus != LiteMatchStatus.preMatch) score?.scoreToViewEntity() else null,
            season?.seasonToViewEntity(),
            secondHalfStarted,
            secondHalfTime,
            stage?.stageToViewEntity(),
            venue,
            stadium,
            teamNotPlaying?.teamToViewEntity(),
            rewriteId,
            organization?.organizationToViewEntity(),
            name,
            null,
            null,
            false,
            false,
            if (viewDetail == true) NavRequestCreator.MatchNavigation(rewriteId, (id ?: matchId)?.toString()) else NavRequestCreator.UnKnownNavigation,
            onTv,
            viewDetail = viewDetail ?: true
        )
    }
