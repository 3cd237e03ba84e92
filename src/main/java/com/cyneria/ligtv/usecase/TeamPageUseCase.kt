/*
 * Builds the team page layout from configUseCase.getTeamLayout. The response's component settings
 * and components are repackaged into a MainPageResponse so its view-entity conversion can be
 * reused. Its menus become view entities sorted by position. Error results pass through, and a
 * Success carrying any other payload type becomes an Error.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.config.ComponentSetting
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.team.TeamPageLayoutResponse
import com.cyneria.ligtv.entity.viewEntity.TeamPageLayoutViewEntity

import javax.inject.Inject

class TeamPageUseCase @Inject constructor(
    private val configUseCase: ConfigUseCase
) {

    suspend fun getTeamLayoutAndMainPage(): DataHolder<TeamPageLayoutViewEntity?> =
        this.configUseCase.getTeamLayout().let {
            if (it is DataHolder.Success) {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (it.data is TeamPageLayoutResponse)
                    DataHolder.Success(
                        data = TeamPageLayoutViewEntity(
                            mainPageViewEntity = with(it.data as TeamPageLayoutResponse) {
                                // Null values are dropped from the settings map and null items
                                // from the component list, and missing collections become empty.
                                // As a result, the main page conversion never receives null
                                // entries.
                                MainPageResponse(
                                    componentSettings = this.componentSettings?.filterValues { it != null } as Map<String, ComponentSetting>? ?: mapOf(),
                                    components = this.components?.filterNotNull() ?: listOf()
                                ).toViewEntity()
                            },
                            selectedLeaguePageLayoutViewEntity = ((it.data as TeamPageLayoutResponse).menus ?: listOf()).mapNotNull {
                                it?.toViewEntity()
                            }.sortedBy { menusItemViewEntity -> menusItemViewEntity.position })
                    )
                else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            } else if (it is DataHolder.Error) {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The config Error is forwarded unchanged, so its exception reaches the caller.
                it
            } else throw NoWhenBranchMatchedException()
        }
}
