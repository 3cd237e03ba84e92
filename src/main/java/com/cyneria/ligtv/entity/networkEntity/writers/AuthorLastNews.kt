/*
 * Holds one of an author's latest news items as parsed from JSON, and converts items into view
 * entities that also carry the author's rewrite id.
 */
package com.cyneria.ligtv.entity.networkEntity.writers

import com.cyneria.ligtv.entity.viewEntity.AuthorLastNewsViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AuthorLastNews(
    @Json(name = "Date")
    val date: Date? = null,
    @Json(name = "NewsRewriteId")
    val newsRewriteId: String? = null,
    @Json(name = "NewsTitle")
    val newsTitle: String? = null
)

fun AuthorLastNews.toViewEntity(authorRewriteId: String?) = AuthorLastNewsViewEntity(
    date,
    newsRewriteId,
    newsTitle,
    authorRewriteId
)

/**
 * Every item gets the same authorRewriteId, and an empty list maps to an empty list.
 */
fun List<AuthorLastNews>.toViewEntityList(authorRewriteId: String?) =
    map { it.toViewEntity(authorRewriteId) }
