/*
 * Moshi model for one active league in the tournament config, mapped to two view shapes: a tag
 * from channel, image and rewrite id, and a league card from name, rewrite id, image and url.
 */
package com.cyneria.ligtv.entity.networkEntity.config.tournament

import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.squareup.moshi.Json

data class ActiveLeaguesItem(

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "extraConfigKey")
    val extraConfigKey: String? = null,

    @Json(name = "rewriteId")
    val rewriteId: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "channelId")
    val channelId: Int? = null
){
    /**
     * Null fields pass straight through to the view entity, and none is given a default.
     */
    fun toTagViewEntity(): TagsViewEntity =
        TagsViewEntity(
            channelId,
            image,
            rewriteId
        )

    fun toViewEntity(): ActiveLeagueViewEntity =
        ActiveLeagueViewEntity(
            name,
            rewriteId,
            image,
            url
        )
}
