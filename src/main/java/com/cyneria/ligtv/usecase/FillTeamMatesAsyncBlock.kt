/*
 * Loads the squad of a player's current team for the season the player spent there, as view
 * entities. The team and season are derived from the statistics entity, and null is returned
 * without a request when either is missing. Otherwise platerRepository.getSquadList is called.
 * Success payloads of type BaseResponseSportBill are mapped to SquadViewEntity lists, and Error
 * results pass through unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.Squad
import com.cyneria.ligtv.entity.networkEntity.player.PlayerStatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity

internal suspend fun StatisticUseCase.fillTeamMatesAsyncBlock(
    statisticsData: PlayerStatisticsEntity
): DataHolder<List<SquadViewEntity>?>? {

    val teamId = statisticsData.currentTeam?.id

    // Prefer the latest current season at the current team, else the latest season at that team
    val seasonID = (statisticsData.seasonalInformation?.lastOrNull {
        // For example, with entries [A(team 7), B(team 7, current), C(team 9, current)] and team
        // 7, B is chosen. Without B, A is chosen.
        it.seasonItem?.current == true && it.teamItem?.id == teamId
    } ?: statisticsData.seasonalInformation?.lastOrNull { it.teamItem?.id == teamId })?.seasonItem?.id

    // A null return means no request was made, which differs from a DataHolder.Error coming from
    // the repository.
    if (teamId == null || seasonID == null)
        return null
    else {
        val squadListResponse = this.platerRepository.getSquadList(seasonId = seasonID, teamId = teamId)
        return if (
            squadListResponse is DataHolder.Success
        ) {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // A Success whose data has another type becomes an Error. A null model gives Success
            // with null data.
            if (squadListResponse.data is BaseResponseSportBill<*>)
                DataHolder.Success(
                    data = (squadListResponse.data as BaseResponseSportBill<List<Squad>>).model?.map { squad ->
                        squad.toViewEntity()
                    }
                )
            else {
                DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
        } else if (squadListResponse is DataHolder.Error) {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            squadListResponse
        } else throw NoWhenBranchMatchedException()
    }
}
