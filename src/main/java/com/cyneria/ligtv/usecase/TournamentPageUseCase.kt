/*
 * Builds a league page's layout from a league slug. The slug picks a config key, and ConfigUseCase
 * fetches the base layout for it. If the slug matches an active league that has an extra config
 * key, that league's extra menus, component settings and components are fetched and merged in. The
 * result is mapped to view entities, and a base-fetch error is passed through unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.config.ComponentSetting
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.entity.viewEntity.LeaguePageLayoutViewEntity
import javax.inject.Inject

class TournamentPageUseCase @Inject constructor(
    private val configUseCase: ConfigUseCase
) {

    /**
     * The slug "formula-1" selects FORMULA, "sampiyon" selects CHAMPION, and any other slug falls
     * to LEAGUE_PAGE.
     */
    suspend fun getTournamentLayoutAndMainPage(argLeagueName: String)
            : DataHolder<LeaguePageLayoutViewEntity> = when (val leaguePageLayout =
        (when (argLeagueName) {
            "formula-1" -> configUseCase.getTournamentLayout(ConfigKeyEnum.FORMULA)
            "sampiyon", -> configUseCase.getTournamentLayout(ConfigKeyEnum.CHAMPION)
            else -> {
                configUseCase.getTournamentLayout(
                    ConfigKeyEnum.LEAGUE_PAGE
                )
            }
        })) {
        is DataHolder.Success -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // A success whose data is not a LeaguePageLayoutResponse is turned into an error.
            if (leaguePageLayout.data is LeaguePageLayoutResponse) {
                val data = leaguePageLayout.data as LeaguePageLayoutResponse
                // Null setting values and null components are dropped before mapping, so the view
                // entity holds only non-null entries.
                var mainPage = MainPageResponse(
                    componentSettings = data.componentSettings?.filterValues { it != null } as Map<String, ComponentSetting>?,
                    components = data.components?.filterNotNull()
                ).toViewEntity()
                var menus = data.menus ?: listOf()
                var activeLeagues = data.activeLeagues

                // This is the first active league whose rewriteId equals the slug. It is null when
                // no league matches or activeLeagues is null, and then activeLeagueViewEntity is
                // left null.
                val leagueContext = data.activeLeagues?.find { it?.rewriteId == argLeagueName }
                when {
                    leagueContext != null -> {
                        // The league may bring extra menus and components that are merged into the base layout
                        if (leagueContext.extraConfigKey != null) {
                            val extraData = configUseCase.getExtraSettings(
                                extraConfigKey = leagueContext.extraConfigKey,
                                argLeagueName
                            )
                            // If the extra fetch fails, the base mainPage and menus are kept and
                            // no error is reported.
                            if (extraData is DataHolder.Success) {
                                extraData.data as LeaguePageLayoutResponse
                                // Extra menus go ahead of the base menus. sortedBy is stable, so
                                // among menus with equal position the extra ones come first.
                                menus = extraData.data.menus.orEmpty() + menus

                                val oldSettings = data.componentSettings.orEmpty()
                                val newSettings = extraData.data.componentSettings.orEmpty()
                                // The right-hand map wins on duplicate keys. For example, base
                                // {a=s1} plus extra {a=s2, b=s3} gives {a=s2, b=s3}. An extra null
                                // value also replaces the base entry, so that key is dropped by
                                // the null filter.
                                val mergedSettings = oldSettings + newSettings

                                val oldComponents = data.components.orEmpty()
                                val newComponents = extraData.data.components.orEmpty()
                                // Extra components are placed before the base components, and
                                // neither list is deduplicated.
                                val mergedComponents = newComponents + oldComponents

                                mainPage = MainPageResponse(
                                    componentSettings = mergedSettings.filterValues { it != null } as Map<String, ComponentSetting>,
                                    components = mergedComponents.filterNotNull()
                                ).toViewEntity()
                            }
                        }
                        DataHolder.Success(
                            LeaguePageLayoutViewEntity(
                                mainPageViewEntity = mainPage,
                                selectedLeaguePageLayoutViewEntity = menus.mapNotNull { it?.toViewEntity() }.sortedBy { it.position },
                                activeLeagueViewEntity = leagueContext.toViewEntity(),
                                activeLeagues = activeLeagues?.mapNotNull { it?.toViewEntity() }
                            )
                        )
                    }
                    else -> DataHolder.Success(
                        LeaguePageLayoutViewEntity(
                            mainPageViewEntity = mainPage,
                            selectedLeaguePageLayoutViewEntity = menus.mapNotNull { it?.toViewEntity() }.sortedBy { it.position },
                            activeLeagueViewEntity = null,
                            activeLeagues = data.activeLeagues?.mapNotNull { it?.toViewEntity() }
                        )
                    )
                }
            } else {
                DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
        }

        is DataHolder.Error -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // The original error holder is returned as is.
            leaguePageLayout
        }
    }
}
