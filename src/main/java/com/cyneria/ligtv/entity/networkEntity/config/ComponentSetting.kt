/*
 * Moshi model of a component's settings: every field is optional and defaults to null, so a JSON
 * object carrying any subset of these keys decodes, leaving the absent ones null.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.networkEntity.config.tournament.ActiveLeaguesItem
import com.squareup.moshi.Json

data class ComponentSetting(
    @Json(name = "items")
    val items: List<ShortcutItem>? = null,

    @Json(name = "bigNewsIndicies")
    val bigNewsIndicies: List<BigNewsIndicies>? = null,

    @Json(name = "buttonText")
    val buttonText: String? = null,

    @Json(name = "subTitle")
    val subTitle: String? = null,

    @Json(name = "backgroundImage")
    val backgroundImage: String? = null,

    @Json(name = "source")
    val source: Source? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "background")
    val background: String? = null,

    @Json(name = "logo")
    val logo: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "activeLeagues")
    val activeLeagues: List<ActiveLeaguesItem>? = null,

    @Json(name = "tags")
    val tags: List<ActiveLeaguesItem>? = null,

    @Json(name = "bein-sports-haber-broadcast")
    val bsNewsBroadcast: Source? = null,

    @Json(name = "live-broadcast")
    val liveBroadcast: Source? = null,

    @Json(name = "programs")
    val programs: Source? = null
)
