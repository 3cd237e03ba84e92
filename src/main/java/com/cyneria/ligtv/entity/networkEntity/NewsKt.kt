/*
 * Converts network News objects into NewsViewEntity values for the view layer. The list form
 * handles nullability and calls the single-item mapper for each element. The single mapper copies
 * fields by position, hands extraData and the supplied Moshi adapter to createExtraDataFromString,
 * maps related tags and author through toViewEntity, and builds a name string from tags flagged
 * isShowTag.
 */
@file:JvmName("NewsKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.writers.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.squareup.moshi.JsonAdapter

/**
 * A null receiver yields emptyList(), never null, and null elements are dropped; e.g. [a, null, b]
 * gives two view entities.
 */
fun List<News?>?.toNewsViewEntityList(moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>>) =
    this?.mapNotNull { it?.newsToViewEntity(moshiListAdapter) } ?: emptyList()

/**
 * Arguments are positional, so their order must track the NewsViewEntity constructor exactly.
 */
fun News.newsToViewEntity(moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>>) =
    NewsViewEntity(
        photoGalleryId,
        airDate,
        allTags,
        alternativeThumbnail,
        alternativeThumbnailVer,
        alternativeTitle,
        authorID,
        body,
        commentCount,
        commentsEnabled,
        createDate,
        createExtraDataFromString(this.extraData, moshiListAdapter),
        extraVideo,
        extraVideoTitle,
        headline,
        hitCount,
        image,
        imageAlt,
        imageVer,
        imageWide,
        imageWideVer,
        isAlternativeNews,
        isMobile,
        isPostponed,
        link,
        modifiedDate,
        modifiedDates,
        newsID,
        newsType,
        onShowcase,
        orderNo,
        parentCommentCount,
        relatedMatchID,
        rewriteID,
        seoDescription,
        seoTitle,
        status,
        summary,
        thumbnail,
        thumbnailVer,
        title,
        totalNewsCount,
        totalRows,
        url,
        video,
        showTagName,
        videoDuration,
        relatedTags?.mapNotNull { it?.toViewEntity() },
        author?.toViewEntity(),
        relatedTags?.mapNotNull { tag ->
            if (tag?.isShowTag == true) tag.tagName else null
        }?.joinToString()
    )
