package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

/**
 * News entity
 * @param createDate News' creation date
 * @param url Full URL of news
 * @param hitCount News' number of readings
 * @param relatedMatchID Entity's ID of its event-match
 * @param isMobile Is the news mobile
 * @param onShowcase Is the news on showcase
 * @param videoDuration Duration of the news video
 * @param image News image URL
 * @param thumbnail News thumbnail URL
 * @param video News's video URL
 * @param newsType News's type ID
 * @param summary News's short version of content
 * @param seoTitle Title on META
 * @param seoDescription Description on META
 * @param title News's name
 * @param extraVideoTitle Title of the news's extra video
 * @param body News's details/content
 * @param status News status ID
 * @param parentCommentCount News parent comment count
 * @param newsID News ID
 * @param relatedTags Related tags with news
 * @param author Author of the news
 * @param manuplatedBody Body wrapped in HTML, with extra data codes replaced by their data
 */
data class NewsViewEntity(
    val photoGalleryId: Long? = null,
    val airDate: Date?=null,
    val allTags: List<String>? = emptyList<String>(),
    val alternativeThumbnail: String? = "",
    val alternativeThumbnailVer: Map<String, String>?=null,
    val alternativeTitle: String? = "",
    val authorID: Long?=null,
    private val body: String? = null,
    val commentCount: Long?=null,
    val commentsEnabled: Boolean?=null,
    val createDate: String? = null,
    val extraData: List<NewsExtraDataViewEntity>? = null,
    val extraVideo: String? = null,
    val extraVideoTitle: String? = null,
    val headline: String? = null,
    val hitCount: Long?=null,
    val image: String? = null,
    val imageAlt: String? = null,
    val imageVer: Map<String, String>?=null,
    val imageWide: String? = null,
    val imageWideVer: Map<String, String>?=null,
    val isAlternativeNews: Boolean?=null,
    val isMobile: Boolean? = null,
    val isPostponed: Boolean?=null,
    val link: String? = null,
    val modifiedDate: Date?=null,
    val modifiedDates: List<Date>? = null,
    val newsID: Long?=null,
    val newsType: Long?=null,
    val onShowcase: Boolean? = null,
    val orderNo: Long?=null,
    val parentCommentCount: Long? = null,
    val relatedMatchID: Long? = null,
    val rewriteID: String? = null,
    val seoDescription: String? = null,
    val seoTitle:Any?=null,
    val status: Long?=null,
    val summary: String? = null,
    val thumbnail: String? = null,
    val thumbnailVer: Map<String, String>?=null,
    val title: String? = null,
    val totalNewsCount: Long?=null,
    val totalRows: Long?=null,
    val url: String? = null,
    val video: String? = null,
    val showTagName: String? = null,
    val videoDuration: Long? = null,
    val relatedTags: List<RelatedTagViewEntity>?=null,
    val author: AuthorViewEntity? = null,
    val label: String? = null,
    val manuplatedBody: String? = body?.let {
        // Computed only when no value is passed, so a value given explicitly, including the one
        // copy() carries over, is kept even if body or extraData change. A null body gives null.
        // The "-reklam01-" marker is removed from the body alone, before it is wrapped in the
        // viewport meta and style block.
        var raw =
            "\n        <header>\n        <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n        </header>\n        <style type='text/css'>\n        img{object-fit: scale-down; max-width: 100%; margin-bottom:5px;}\n        iframe{width:100%; height:250px;}\n        </style>\n        <style>:root,* {font-family: file:///android_asset/fonts/barlow.ttf; text-align:left|right|center; -webkit-user-select: none;user-select: none;}\n        </style>\n        <style>a { color: blue !important; }</style>" + it.replace(
                "-reklam01-",
                ""
            ) + "\n        "
        // Codes are replaced in list order across the whole wrapped text, so data inserted by one
        // entry can itself be matched by a later code. extraData must stay declared above this
        // parameter, since a default value can only read earlier parameters.
        extraData?.forEach {
            if (it.code != null) {
                // Every occurrence is replaced, and a missing data value removes the code rather
                // than leaving it visible.
                raw = raw.replace(it.code, it.data ?: "")
            }
        }
        raw
    }
)
