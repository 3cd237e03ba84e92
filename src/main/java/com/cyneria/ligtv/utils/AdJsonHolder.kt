/*
 * Parses an embedded JSON table of ad units into a map, using a Moshi instance taken from the Hilt
 * singleton graph, and then returns entries by key or by position. init must run before any
 * getter, because the map and Moshi are lateinit and reading them earlier throws. The positional
 * getters depend on the map keeping the keys in the order they appear in the JSON.
 */
package com.cyneria.ligtv.utils

import android.content.Context
import com.cyneria.ligtv.entity.viewEntity.AdJsonEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

object AdJsonHolder {
    private lateinit var adEntity: Map<String, AdJsonEntity>
    private lateinit var moshi: Moshi

    /**
     * Three ad units keyed by name, each with a description, an empty mapping, a list of [width,
     * height] sizes and a unit code; their order here decides what the positional getters return.
     */
    private const val adJson =
        "{\n    \"beINSports_2021_Android_sitegeneli_300x250\": {\n        \"description\": \"Android 300x250\",\n        \"mapping\": {},\n        \"sizes\": [\n            [\n                300,\n                250\n            ]\n        ],\n        \"unitCode\": \"/AD_MANAGER_NETWORK_CODE/AD_UNIT_300x250\"\n    },\n    \"beINSports_Android_sitegeneli_320x100\": {\n        \"description\": \"Android 320x50/320x100\",\n        \"mapping\": {},\n        \"sizes\": [\n            [\n                320,\n                50\n            ],\n            [\n                320,\n                100\n            ]\n        ],\n        \"unitCode\": \"/AD_MANAGER_NETWORK_CODE/AD_UNIT_320x100\"\n    },\n    \"beINsports_2021_Android_Intersitial\": {\n        \"description\": \"Android_Interstitial 320x480\",\n        \"mapping\": {},\n        \"sizes\": [\n            [\n                320,\n                480\n            ]\n        ],\n        \"unitCode\": \"/AD_MANAGER_NETWORK_CODE/AD_UNIT_INTERSTITIAL\"\n    }\n}"

    /**
     * The context is used only to reach the application's entry point for Moshi.
     */
    fun init(context: Context) {
        moshi = EntryPointAccessors.fromApplication(
            context,
            AdJsonHolderEntryPoint::class.java
        ).moshi()

        // Builds the Map<String, AdJsonEntity> type at runtime, because generic arguments are
        // erased and Moshi needs them to choose the value adapter.
        val type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            AdJsonEntity::class.java
        )
        // The !! turns a null parse result into an exception instead of leaving the map unset.
        adEntity = (moshi.adapter<Map<String, AdJsonEntity>>(type).fromJson(adJson))!!
    }

    fun getDefaultUnitId(): AdJsonEntity {
        // Returns the first entry, which is the 300x250 unit as written above; an empty map would
        // throw NoSuchElementException.
        return adEntity.entries.first().value
    }

    /**
     * Returns the last entry, which is the 320x480 interstitial unit as written above.
     */
    fun getIntersitialAdUnitId(): AdJsonEntity {
        return adEntity.entries.last().value
    }

    /**
     * Both a null key and an unknown key give null.
     */
    fun getUnitIdOf(key: String?): AdJsonEntity? {
        return key?.let { adEntity[it] }
    }

    /**
     * Lets this object, which is not injected, read Moshi from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdJsonHolderEntryPoint {
        fun moshi(): Moshi
    }
}
