/*
 * Maps one news item from network JSON, whose keys are PascalCase, onto nullable Kotlin properties
 * through Moshi. It also turns the JSON text carried in the ExtraData field into a list of
 * NewsExtraDataViewEntity. The caller supplies the list adapter for that step, so the class keeps
 * no parsing state of its own.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.writers.AuthorEntity
import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates an adapter for this class. A key missing from the JSON takes the constructor
 * default, such as the empty list for AllTags, while an explicit JSON null yields null. The Date
 * fields parse only if the Moshi instance has a Date adapter registered.
 */
@JsonClass(generateAdapter = true)
data class News(
        @Json(name = "PhotoGalleryId") val photoGalleryId: Long? = null,
        @Json(name = "AirDate") val airDate: Date? = null,
        @Json(name = "AllTags") val allTags: List<String>? = emptyList(),
        @Json(name = "AlternativeThumbnail") val alternativeThumbnail: String? = "",
        @Json(name = "AlternativeThumbnailVer") val alternativeThumbnailVer: Map<String, String>? = null,
        @Json(name = "AlternativeTitle") val alternativeTitle: String? = "",
        @Json(name = "AuthorId") val authorID: Long? = null,
        @Json(name = "Body") val body: String? = null,
        @Json(name = "CommentCount") val commentCount: Long? = null,
        @Json(name = "CommentsEnabled") val commentsEnabled: Boolean? = null,
        @Json(name = "CreateDate") val createDate: String? = null,
        @Json(name = "ExtraData")
        val extraData: String? = null,
        @Json(name = "ExtraVideo") val extraVideo: String? = null,
        @Json(name = "ExtraVideoTitle") val extraVideoTitle: String? = null,
        @Json(name = "Headline") val headline: String? = null,
        @Json(name = "HitCount") val hitCount: Long? = null,
        @Json(name = "Image") val image: String? = null,
        @Json(name = "ImageAlt") val imageAlt: String? = null,
        @Json(name = "ImageVer") val imageVer: Map<String, String>? = mutableMapOf(),
        @Json(name = "ImageWide") val imageWide: String? = null,
        @Json(name = "ImageWideVer") val imageWideVer: Map<String, String>? = null,
        @Json(name = "IsAlternativeNews") val isAlternativeNews: Boolean? = null,
        @Json(name = "IsMobile") val isMobile: Boolean? = null,
        @Json(name = "IsPostponed") val isPostponed: Boolean? = null,
        @Json(name = "Link") val link: String? = null,
        @Json(name = "ModifiedDate") val modifiedDate: Date? = null,
        @Json(name = "ModifiedDates") val modifiedDates: List<Date>? = null,
        @Json(name = "NewsId") val newsID: Long? = null,
        @Json(name = "NewsType") val newsType: Long? = null,
        @Json(name = "OnShowcase") val onShowcase: Boolean? = null,
        @Json(name = "OrderNo") val orderNo: Long? = null,
        @Json(name = "ParentCommentCount") val parentCommentCount: Long? = null,
        @Json(name = "RelatedMatchId") val relatedMatchID: Long? = null,
        @Json(name = "RewriteId") val rewriteID: String? = null,
        @Json(name = "SeoDescription") val seoDescription: String? = null,
        @Json(name = "SeoTitle") val seoTitle: Any? = null,
        @Json(name = "Status") val status: Long? = null,
        @Json(name = "Summary") val summary: String? = null,
        @Json(name = "Thumbnail") val thumbnail: String? = null,
        @Json(name = "ThumbnailVer") val thumbnailVer: Map<String, String>? = null,
        @Json(name = "Title") val title: String? = null,
        @Json(name = "TotalNewsCount") val totalNewsCount: Long? = null,
        @Json(name = "TotalRows") val totalRows: Long? = null,
        @Json(name = "Url") val url: String? = null,
        @Json(name = "Video")
        val video: String? = null,
        @Json(name = "ShowTagName") val showTagName: String? = null,
        @Json(name = "VideoDuration") val videoDuration: Long? = null,
        @Json(name = "RelatedTags") val relatedTags: List<RelatedTag>? = null,
        @Json(name = "Author") val author: AuthorEntity? = null) {
        // Reads only its extraData argument, not the property of the same name, so callers usually
        // pass news.extraData. A null or empty string returns null without touching the adapter.
        // Malformed JSON makes the adapter throw, and that exception reaches the caller.
        fun createExtraDataFromString(extraData: String?, moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>>): List<NewsExtraDataViewEntity>? {
                // isNullOrEmpty smart-casts extraData to a non-null String in the else branch,
                // which fromJson(String) needs. A whitespace-only string such as " " is not empty,
                // so it reaches the adapter.
                return if (extraData.isNullOrEmpty()) {
                        null
                } else {
                        // The input "[]" gives an empty list rather than null, so callers can tell
                        // an empty array from an absent field. The JSON literal "null" also
                        // returns null here.
                        moshiListAdapter.fromJson(extraData)
                }
        }
}
