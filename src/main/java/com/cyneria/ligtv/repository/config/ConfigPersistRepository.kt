/*
 * Caches config responses as JSON strings in the injected SharedPreferences, using Moshi adapters
 * built once in init. Each save writes two entries in one commit: the response body and a
 * SavedConfigMetadata timestamp under a separate key. Callers can read the metadata first and
 * check its age before they read the body. For the main config, ConfigKeyEnum supplies both keys
 * (cacheKey for the body, enumString for the metadata). For the extra config, the caller passes
 * both keys.
 */
package com.cyneria.ligtv.repository.config

import android.content.SharedPreferences
import com.cyneria.ligtv.di.qualifiers.StandartSharedPreferences
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.usecase.ConfigKeyEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Calendar
import javax.inject.Inject

class ConfigPersistRepository @Inject constructor(
    moshi: Moshi,
    @StandartSharedPreferences
    sharedPreferences: SharedPreferences
) {

    private val sharedPreferences: SharedPreferences
    private val mainPageResponseAdapter: JsonAdapter<MainPageResponse>
    private val savedConfigAdapter: JsonAdapter<SavedConfigMetadata>
    private val extraConfigAdapter: JsonAdapter<LeaguePageLayoutResponse>

    init {
        this.sharedPreferences = sharedPreferences
        mainPageResponseAdapter = moshi.adapter(MainPageResponse::class.java)
        savedConfigAdapter = moshi.adapter(SavedConfigMetadata::class.java)
        extraConfigAdapter = moshi.adapter(LeaguePageLayoutResponse::class.java)
    }

    /**
     * Returns null when no string is stored under the key. If the stored string decodes to null,
     * the !! throws, and malformed JSON makes Moshi throw.
     */
    fun getSavedConfig(configKeyEnum: ConfigKeyEnum): DataHolder.Success<MainPageResponse>? =
        sharedPreferences.getString(configKeyEnum.cacheKey, null)?.let {
            DataHolder.Success(mainPageResponseAdapter.fromJson(it)!!)
        }

    /**
     * Unlike the body getters, a null decode result is passed through here rather than forced.
     */
    fun getSavedConfigMetadata(configKeyEnumString: String): SavedConfigMetadata? =
        sharedPreferences.getString(configKeyEnumString, null)?.let {
            savedConfigAdapter.fromJson(it)
        }

    fun getSavedExtraConfig(savedDataKey: String): DataHolder<LeaguePageLayoutResponse>? =
        sharedPreferences.getString(savedDataKey, null)?.let {
            DataHolder.Success(extraConfigAdapter.fromJson(it)!!)
        }

    fun saveExtraConfigResponse(
        metadataKey: String,
        savedDataKey: String,
        response: DataHolder<LeaguePageLayoutResponse>
    ) {
        // A non-Success response is ignored, so any earlier body and timestamp stay as they were.
        if (response is DataHolder.Success)
            sharedPreferences.edit().apply {
                putString(savedDataKey, extraConfigAdapter.toJson(response.data))
                putString(
                    metadataKey,
                    savedConfigAdapter.toJson(SavedConfigMetadata(Calendar.getInstance().time))
                )
                // commit writes synchronously on the calling thread, storing the body and
                // timestamp together.
                commit()
            }
    }

    fun saveResponse(configKeyEnum: ConfigKeyEnum, response: DataHolder<MainPageResponse>) {
        if (response is DataHolder.Success)
            sharedPreferences.edit().apply {
                putString(configKeyEnum.cacheKey, mainPageResponseAdapter.toJson(response.data))
                putString(
                    configKeyEnum.enumString,
                    savedConfigAdapter.toJson(SavedConfigMetadata(Calendar.getInstance().time))
                )
                commit()
            }
    }
}
