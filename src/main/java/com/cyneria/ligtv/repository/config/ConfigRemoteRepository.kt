/*
 * Fetches the main and extra config with POST calls on CyneriaApi. Each call is wrapped in the
 * inherited safeApiCall, which returns a DataHolder, the same wrapper type that
 * ConfigPersistRepository saves.
 */
package com.cyneria.ligtv.repository.config

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.ConfigPostBody
import com.cyneria.ligtv.entity.networkEntity.config.ExtraConfigPostBody
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.network.CyneriaApi
import com.cyneria.ligtv.usecase.ConfigKeyEnum
import javax.inject.Inject

class ConfigRemoteRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {
    /**
     * The request body carries the enum's enumString, the same string ConfigPersistRepository uses
     * as its metadata key.
     */
    suspend fun getConfig(configKeyEnum: ConfigKeyEnum): DataHolder<MainPageResponse> =
        safeApiCall(
            { api.postConfig(ConfigPostBody(configKeyEnum.enumString)) },
            "Error Fetching getFixture"
        )

    /**
     * Both strings go into one list: the config key first, then rewriteId.
     */
    suspend fun getExtraConfig(extraConfigKey: String, rewriteId: String): DataHolder<LeaguePageLayoutResponse> =
        safeApiCall(
            { api.postExtraConfig(ExtraConfigPostBody(listOf(extraConfigKey, rewriteId))) },
            "Error Fetching getFixture"
        )
}
