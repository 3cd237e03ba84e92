package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

/**
 * Nested objects are converted only when non-null. The id prefers id and falls back to matchId,
 * and the same fallback feeds the navigation request.
 */
fun Match.matchToViewEntity(): MatchViewEntity {

        // Arguments are positional, so their order must follow the MatchViewEntity constructor.
        // Navigation targets the match only when viewDetail is exactly true; null or false gives
        // UnKnownNavigation.
        return MatchViewEntity(
            attendance,
            awayTeam?.let { teamToViewEntity(it) },
            awayTeamFormation,
            awayTeamLineUp?.let { toTeamLineUpViewEntityList(it) },
            awayTeamManager,
            firstHalfEnded,
            firstHalfStarted,
            firstHalfTime,
            homeTeam?.let { teamToViewEntity(it) },
            homeTeamFormation,
            homeTeamLineUp?.let { toTeamLineUpViewEntityList(it) },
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
            messages?.let { toMessagesViewEntityList(it) },
            referees?.let { toRefereeViewEntityList(it) },
            round,
            // The score is only shown once the match is past its pre-match state
            if (liteMatchStatus != LiteMatchStatus.preMatch) score?.let { scoreToViewEntity(it) } else null,
            season?.let { seasonToViewEntity(it) },
            secondHalfStarted,
            secondHalfTime,
            stage?.let { stageToViewEntity(it) },
            venue,
            stadium,
            teamNotPlaying?.let { teamToViewEntity(it) },
            rewriteId,
            organization?.organizationToViewEntity(),
            name,
            null,
            null,
            false,
            false,
            if (viewDetail == true) NavRequestCreator.MatchNavigation(rewriteId, (id ?: matchId)?.toString()) else NavRequestCreator.UnKnownNavigation,
            onTv,
            null,
            viewDetail ?: true,
            null
        )
    }
