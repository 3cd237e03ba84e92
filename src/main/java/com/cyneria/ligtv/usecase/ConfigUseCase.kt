/*
 * Supplies page layouts and menu configuration by choosing between a locally persisted copy and a
 * remote fetch, then reshaping the raw MainPageResponse into the type each screen getter returns.
 * Every public getter goes through getConfigWithEnum, or getExtraConfigRemoteOrPersist for keyed
 * extra settings; both read stored metadata for the key first. Each remote fetch runs through
 * getAndSaveConfig or getAndSaveExtraConfig, so its result is handed to the persist repository at
 * once. The getters share one pattern: a Success with null data becomes a new Error, and an Error
 * passes through. The only instance state is langCode, fixed at construction.
 */
package com.cyneria.ligtv.usecase

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.mainMenuToViewEntity
import com.cyneria.ligtv.entity.networkEntity.config.rightMenuToViewEntity
import com.cyneria.ligtv.entity.networkEntity.config.team.TeamPageLayoutResponse
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.cyneria.ligtv.repository.config.ConfigPersistRepository
import com.cyneria.ligtv.repository.config.ConfigRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * persistRepository is public, so code holding this use case can read or write stored config
 * directly without going through the metadata checks below.
 */
class ConfigUseCase @Inject constructor(
    val persistRepository: ConfigPersistRepository,
    private val remoteRepository: ConfigRemoteRepository,
) {
    /**
     * Country code of the first system locale, or an empty string when no locale is available; it
     * is passed to both menu mappers in getMainMenuLayout.
     */
    private val langCode:String

    init {
        // Reads the system-wide configuration rather than the app's, and only once per instance,
        // so a locale change after construction is not seen by this object.
        val conf = Resources.getSystem().configuration
        val locale= ConfigurationCompat.getLocales(conf).get(0)
        langCode = locale?.country ?: ""
    }

    /**
     * Fetches the config for the key and passes the response, whatever its outcome, to
     * saveResponse; also makes the caller receive the remote result itself rather than the result
     * of the save.
     */
    suspend fun getAndSaveConfig(configKeyEnum: ConfigKeyEnum) =
        remoteRepository.getConfig(configKeyEnum).also { response ->
            persistRepository.saveResponse(configKeyEnum, response)
        }


    /**
     * Same fetch-then-save pattern for keyed extra configs. saveExtraConfigResponse takes
     * metadataKey before savedDataKey, the reverse of this method's parameter order, so swapping
     * the arguments would store the data under the wrong key.
     */
    suspend fun getAndSaveExtraConfig(
        extraConfigKey: String,
        rewriteId: String,
        savedDataKey: String,
        metadataKey: String,
    ) = remoteRepository.getExtraConfig(extraConfigKey, rewriteId).also { response ->
        persistRepository.saveExtraConfigResponse(metadataKey,savedDataKey, response)
    }

    /**
     * Picks the source by metadata: with no metadata only the remote is used; with usable metadata
     * the saved copy is preferred; with unusable metadata remote and saved are read in parallel
     * and the remote wins unless it fails.
     */
    private suspend fun getConfigWithEnum(
        configKeyEnum: ConfigKeyEnum
    ): DataHolder<MainPageResponse> {
        val metaData = persistRepository.getSavedConfigMetadata(configKeyEnum.enumString)
        return if (metaData != null) {
            // When isUseableByTime is true the saved copy is returned without any network call;
            // the remote is fetched only if that saved copy is null.
            if (metaData.isUseableByTime) persistRepository.getSavedConfig(configKeyEnum)
                ?: getAndSaveConfig(configKeyEnum)
            else {
                // Load remote and saved in parallel; fall back to the saved copy when the remote fails
                return withContext(Dispatchers.IO) {
                   // Both jobs start at once on the IO dispatcher. Because withContext waits for
                   // its children, the block returns only after the saved read has also finished,
                   // even when its result is not used.
                   val savedResponseJob =  async {
                       persistRepository.getSavedConfig(configKeyEnum)
                    }
                    val loadResponseJob = async {
                        getAndSaveConfig(configKeyEnum)

                    }

                    // Example: remote returns Error and a saved copy exists, so the saved copy is
                    // returned; remote returns Error and no saved copy exists, so getAndSaveConfig
                    // runs a second time and its result, success or error, is returned.
                    val response = loadResponseJob.await()
                    if (response is DataHolder.Error){
                        savedResponseJob.await() ?: getAndSaveConfig(configKeyEnum)
                    }else{
                        response
                    }

                }
            }
        } else {
            // With no metadata for the key the saved copy is never read, so a remote failure here
            // reaches the caller unchanged.
            getAndSaveConfig(configKeyEnum)
        }
    }

    private suspend fun getExtraConfigRemoteOrPersist(
        extraConfigKey: String,
        rewriteId: String
    ): DataHolder<LeaguePageLayoutResponse> {
        // Example: extraConfigKey "league" and rewriteId "42" give metadataKey "league_42" and
        // savedDataKey "league_42_data", so each rewriteId gets its own stored entry.
        val metadataKey = "${extraConfigKey}_$rewriteId"
        val metaData = persistRepository.getSavedConfigMetadata(metadataKey)
        val savedDataKey = "${metadataKey}_data"
        return if (metaData != null) {
            // Usable metadata returns the stored extra config without a network call, fetching
            // remotely only when nothing is stored under savedDataKey.
            if (metaData.isUseableByTime) persistRepository.getSavedExtraConfig(savedDataKey)
                ?: getAndSaveExtraConfig(extraConfigKey,rewriteId,  savedDataKey, metadataKey)
            else {
                // Same race as in getConfigWithEnum: the remote result is preferred, and the saved
                // copy is used only after a remote Error.
                withContext(Dispatchers.IO) {
                    val savedResponseJob =  async {
                        persistRepository.getSavedExtraConfig(savedDataKey)
                    }
                    val loadResponseJob = async {
                        getAndSaveExtraConfig(extraConfigKey, rewriteId, savedDataKey, metadataKey)

                    }

                    val response = loadResponseJob.await()
                    if (response is DataHolder.Error){
                        // A remote Error with no saved copy leads to a second remote attempt,
                        // whose result is returned as is.
                        savedResponseJob.await() ?: getAndSaveExtraConfig(extraConfigKey, rewriteId, savedDataKey, metadataKey)
                    }else{
                        response
                    }

                }

            }
        } else {
            // Metadata is missing, so only the remote is tried and saved under both derived keys.
            getAndSaveExtraConfig(extraConfigKey,rewriteId,  savedDataKey, metadataKey)
        }
    }

    /**
     * Maps the CHAMPION config to a view entity. Given getConfigWithEnum's declared type, the is
     * test can only fail for null data, which turns a Success into a new Error with a generic
     * message.
     */
    suspend fun getChampionPageLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.CHAMPION)) {
            is DataHolder.Success -> {
                // Writes the current thread to standard output on every Success; it has no effect
                // on the returned value.
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                // The repository's Error is returned unchanged, so callers see the original
                // exception.
                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under CUSTOM_CONTENT_PAGE.
     */
    suspend fun getCustomPageLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.CUSTOM_CONTENT_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }


    /**
     * Returns the stored or remote LeaguePageLayoutResponse directly, with no view mapping and no
     * null-data check, unlike the enum-based getters.
     */
    suspend fun getExtraSettings(extraConfigKey: String, rewriteId: String): DataHolder<LeaguePageLayoutResponse> {
        return getExtraConfigRemoteOrPersist(extraConfigKey, rewriteId)
    }

    /**
     * Same flow as getChampionPageLayout under FAVORITE_TEAMS, so the result is a full page view
     * entity rather than a list.
     */
    suspend fun getFavoriteTeams(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.FAVORITE_TEAMS)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under FORMULA.
     */
    suspend fun getFormulaPageLayout(): DataHolder<MainPageViewEntity> {

        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.FORMULA)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under GOALS_OF_WEEK.
     */
    suspend fun getGoalsOfWeekPageLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.GOALS_OF_WEEK)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    suspend fun getGoalsPageLayout(): DataHolder<LeaguePageLayoutResponse> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.GOALS_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    // Copies four fields into LeaguePageLayoutResponse by position, without view
                    // conversion; the argument order has to match its constructor, the same order
                    // getTournamentLayout uses.
                    DataHolder.Success(
                        LeaguePageLayoutResponse(
                            data.componentSettings,
                            data.components,
                            data.activeLeagues,
                            data.menus
                        )
                    )
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under LIVE_BROADCAST.
     */
    suspend fun getLiveBroadcast(): DataHolder<MainPageViewEntity> {

        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.LIVE_BROADCAST)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    suspend fun getMainMenuLayout(): DataHolder<MenuPageViewEntity> {

        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.LAYOUT)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    // Builds the menu pair instead of a page entity; only mainMenu and rightMenu
                    // are read from the response.
                    DataHolder.Success(
                        MenuPageViewEntity(
                            data.mainMenu?.let {
                            // Each menu is converted only when present, so a missing mainMenu or
                            // rightMenu leaves that slot null instead of failing the whole result;
                            // both mappers receive langCode.
                            mainMenuToViewEntity(it, langCode) },
                                data.rightMenu?.let { rightMenuToViewEntity(it, langCode) }
                        )
                    )
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }


    /**
     * Same flow as getChampionPageLayout, read under MAIN_PAGE.
     */
    suspend fun getMainPageLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.MAIN_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    suspend fun getShortcuts(): DataHolder<List<ActiveLeagueViewEntity>> {

        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.SHORTCUT_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    // A null activeLeagues list yields an empty list inside Success, so callers
                    // cannot tell a missing list from an empty one.
                    DataHolder.Success(data.activeLeagues?.map { it.toViewEntity() }.orEmpty())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }


    suspend fun getStreamingLayout(): DataHolder<List<TagsViewEntity>?> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.STREAMING_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    // The Success payload is never null here because orEmpty replaces a null tags
                    // list, even though the return type allows null.
                    DataHolder.Success(data.tags?.map { it.toTagViewEntity() }.orEmpty())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    suspend fun getTeamLayout(): DataHolder<TeamPageLayoutResponse> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.TEAM_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                // Keeps componentSettings, components and menus only; activeLeagues from the
                // response is not carried into the team layout.
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(
                        TeamPageLayoutResponse(
                            data.componentSettings, data.components, data.menus
                        )
                    )
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Here the caller chooses the key, so any ConfigKeyEnum can be read as a league layout; the
     * field mapping matches getGoalsPageLayout.
     */
    suspend fun getTournamentLayout(configKey: ConfigKeyEnum): DataHolder<LeaguePageLayoutResponse> {
        return when (val configResponse = getConfigWithEnum(configKey)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(
                        LeaguePageLayoutResponse(
                            data.componentSettings, data.components, data.activeLeagues, data.menus
                        )
                    )
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under WATCH_CHANNEL_PAGE.
     */
    suspend fun getWatchChannelLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.WATCH_CHANNEL_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under WATCH_DETAIL_PAGE.
     */
    suspend fun getWatchDetailLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.WATCH_DETAIL_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    /**
     * Same flow as getChampionPageLayout, read under WATCH_PAGE.
     */
    suspend fun getWatchLayout(): DataHolder<MainPageViewEntity> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.WATCH_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    DataHolder.Success(data.toViewEntity())
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }

    suspend fun getWidgetConfigPage(): DataHolder<List<ActiveLeagueViewEntity>> {
        return when (val configResponse = getConfigWithEnum(ConfigKeyEnum.WIDGET_PAGE)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")

                val data = configResponse.data
                if (data != null && data is MainPageResponse) {
                    // Reads organizationFixtureAndStanding rather than activeLeagues, mapping each
                    // item to ActiveLeagueViewEntity; a null list becomes an empty one.
                    DataHolder.Success(
                        data.organizationFixtureAndStanding?.map { it.toViewEntity() }.orEmpty()
                    )
                } else
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )

            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")


                configResponse
            }
        }
    }
}
