/*
 * Turns a league standing into a standing view entity for one team. getStandings forwards its four
 * filter ids to StandingUseCase and converts only a Success that carries a StandingViewEntity,
 * using teamId for the conversion.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.StandingViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.toTournamentStandingTeamViewEntity
import javax.inject.Inject

class TournamentStandingTeamUseCase @Inject constructor(
    private val standingUseCase: StandingUseCase
) {

    suspend fun getStandings(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Int?,
        teamId : Long?
    ): DataHolder<TournamentStandingTeamViewEntity?> {
        // Error results are returned unchanged, and both branches log the current thread before
        // the result is chosen.
        return when (val standing =
            standingUseCase.getStanding(organizationId, seasonId, stageId, round)) {
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                standing
            }
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = standing.data
                // A Success whose data is null or not a StandingViewEntity becomes an Error with a
                // generic exception, and the original response is dropped.
                if (data != null && data is StandingViewEntity) {
                    // teamId may be null and is passed straight to the conversion, while the other
                    // ids only shape the standing request.
                    DataHolder.Success(standing.data?.toTournamentStandingTeamViewEntity(teamId))
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
        }
    }

}
