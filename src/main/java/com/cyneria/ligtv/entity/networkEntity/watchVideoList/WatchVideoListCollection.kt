/*
 * Wraps the "collection" array of a video list response and maps each item to a NewsViewEntity,
 * giving an empty list when the array is absent.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoList

import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchVideoListCollection(
  @Json(name = "collection") val collection: List<WatchVideoCollectionItem>? = null
) {
  fun toNewsListViewEntity(): List<NewsViewEntity> {
    return collection?.map { it.toNewsViewEntity() } ?: emptyList()
  }
}
