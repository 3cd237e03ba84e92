/*
 * Builds the goals page layout from the layout that ConfigUseCase returns, keeping only the active
 * leagues. A Success holding a LeaguePageLayoutResponse becomes a GoalsPageLayoutViewEntity. Any
 * other Success payload becomes an Error, and an Error is passed through.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.entity.viewEntity.GoalsPageLayoutViewEntity
import javax.inject.Inject

class GoalsPageUseCase @Inject constructor(private val configUseCase: ConfigUseCase) {
    suspend fun getGoalsLayoutPage(): DataHolder<GoalsPageLayoutViewEntity> {
        return when (val baseResponse = configUseCase.getGoalsPageLayout()) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (baseResponse.data != null && baseResponse.data is LeaguePageLayoutResponse) {
                    val activeLeagueViewList =
                        baseResponse.data.activeLeagues?.mapNotNull { it?.toViewEntity() }
                    return@getGoalsLayoutPage DataHolder.Success(GoalsPageLayoutViewEntity(activeLeagueViewList))
                }
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                baseResponse
            }
        }
    }
}
