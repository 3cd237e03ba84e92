/*
 * Holds one video entry from a video list response and converts it to a NewsViewEntity.
 * WatchVideoCollectionItemJsonAdapter reads and writes it, and WatchVideoListCollection maps a
 * whole list of entries through it.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoList

import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field is nullable and defaults to null, so a JSON object that lacks a key or gives null
 * for it still produces an item.
 */
@JsonClass(generateAdapter = true)
data class WatchVideoCollectionItem(
  @Json(name = "creationDate") val creationDate: String? = null,
  @Json(name = "hitCount") val hitCount: Long? = null,
  @Json(name = "id") val id: Int? = null,
  @Json(name = "modifiedDate") val modifiedDate: Date? = null,
  @Json(name = "rewriteId") val rewriteId: String? = null,
  @Json(name = "status") val status: Boolean? = null,
  @Json(name = "thumbnail") val thumbnail: String? = null,
  @Json(name = "thumbnailLarge") val thumbnailLarge: String? = null,
  @Json(name = "thumbnailMedium") val thumbnailMedium: String? = null,
  @Json(name = "title") val title: String? = null
) {
  // Maps to NewsViewEntity; every image size uses the plain thumbnail
  fun toNewsViewEntity(): NewsViewEntity = NewsViewEntity(
    createDate = creationDate,
    hitCount = hitCount,
    image = thumbnail,
    thumbnail = thumbnail,
    imageWide = thumbnail,
    rewriteID = rewriteId,
    title = title,
    modifiedDate = modifiedDate
  )
}
