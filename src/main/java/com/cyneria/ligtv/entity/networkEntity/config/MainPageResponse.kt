/*
 * Holds the main-page configuration read from JSON and turns it into the screen's view entity.
 * toViewEntity takes the tag list (or the active leagues when there are no tags), then resolves
 * each component against componentSettings using the device's country. Components with no matching
 * setting, or with an unknown type, are dropped. The rest are sorted and renumbered.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.cyneria.ligtv.entity.networkEntity.config.team.MenusItem
import com.cyneria.ligtv.entity.networkEntity.config.tournament.ActiveLeaguesItem
import com.cyneria.ligtv.entity.viewEntity.ComponentSettingViewEntity
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.extensions.toTurkishUpperCase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class MainPageResponse(@Json(name = "mainMenu") val mainMenu: MainMenu? = null,
                            @Json(name = "rightMenu") val rightMenu: RightMenu? = null,
                            @Json(name = "componentSettings") val componentSettings: Map<String, ComponentSetting>? = null,
                            @Json(name = "components") val components: List<ComponentsItem>? = null,
                            @Json(name = "activeLeagues") val activeLeagues: List<ActiveLeaguesItem>? = null,
                            @Json(name = "menus") val menus: List<MenusItem>? = null,
                            @Json(name = "tags") val tags: List<ActiveLeaguesItem>? = null,
                            @Json(name = "organizationsForFixtureAndStandings") val organizationFixtureAndStanding: List<ActiveLeaguesItem>? = null) {
    fun toViewEntity(): MainPageViewEntity {
        // A non-null tags list wins even when it is empty: an empty tags list gives an empty
        // result and activeLeagues is not consulted.
        val newActiveLeagues = (tags ?: activeLeagues)?.map {
            it.toViewEntity()
        }
        // After mapping, the surviving items are sorted by their server order and their order is
        // replaced by their position. For example, orders 5, 2, 9 become 0, 1, 2 in that sorted
        // sequence. If components is null, the result is null.
        val newComponents = components?.mapNotNull {
            // The locale comes from the system-wide configuration, not the app's, and is read
            // again for every component. An empty locale list gives null here.
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            // An empty country code counts as no country, so only the plain key is tried.
            val countryCode = locale?.country?.takeIf { it.isNotEmpty() }
            // Country-specific setting first ("key_xx", or "key_*" for beinconnect outside TR), then the plain key
            val componentSetting = (if (countryCode != null) {
                // Example: for key "beinconnect_live" and country "DE", the lookup tries
                // "beinconnect_live_de", then "beinconnect_live_*", then "beinconnect_live". For
                // country "TR" the wildcard is skipped.
                if (it.key != null && it.key.startsWith("beinconnect") && !"TR".equals(countryCode, ignoreCase = true)) {
                    componentSettings?.get(it.key + "_" + countryCode.lowercase(Locale.getDefault())) ?: componentSettings?.get(it.key + "_*")
                } else {
                    // Example: for key "news" and country "TR", the lookup tries "news_tr" and
                    // then falls back to "news".
                    componentSettings?.get(it.key + "_" + countryCode.lowercase(Locale.getDefault()))
                }
            } else {
                null
            } ?: componentSettings?.get(it.key)) ?: return@mapNotNull null

            // All setting fields are copied as they are. Only title changes, being upper-cased
            // with toTurkishUpperCase.
            val componentSettingViewEntity = ComponentSettingViewEntity(items = componentSetting.items,
                                                                        bigNewsIndicies = componentSetting.bigNewsIndicies,
                                                                        buttonText = componentSetting.buttonText,
                                                                        subTitle = componentSetting.subTitle,
                                                                        backgroundImage = componentSetting.backgroundImage,
                                                                        source = componentSetting.source,
                                                                        title = componentSetting.title?.toTurkishUpperCase(),
                                                                        background = componentSetting.background,
                                                                        logo = componentSetting.logo,
                                                                        activeLeagues = componentSetting.activeLeagues,
                                                                        url = componentSetting.url)
            // Two server names are mapped to differently named types. Every other name goes
            // through ComponentType.fromString, and a null result drops the component.
            when (it.component) {
                "TeamVideos" -> {
                    ComponentsItemViewEntity(componentType = ComponentType.LEAGUE_VIDEOS,
                                             containerClass = it.containerClass,
                                             key = it.key,
                                             order = it.order,
                                             componentSettingViewEntity = componentSettingViewEntity)
                }
                "News" -> {
                    ComponentsItemViewEntity(componentType = ComponentType.MINI_NEWS,
                                             containerClass = it.containerClass,
                                             key = it.key,
                                             order = it.order,
                                             componentSettingViewEntity = componentSettingViewEntity)
                }
                else -> {
                    ComponentType.fromString(it.component)?.let { type ->
                        ComponentsItemViewEntity(componentType = type,
                                                 containerClass = it.containerClass,
                                                 key = it.key,
                                                 order = it.order,
                                                 componentSettingViewEntity = componentSettingViewEntity)
                    }
                }
            }
        }?.sortedBy { it.order }?.mapIndexed { index, componentsItemViewEntity ->
            componentsItemViewEntity.copy(order = index)
        }
        return MainPageViewEntity(components = newComponents,
                                  tags = newActiveLeagues)
    }
}
