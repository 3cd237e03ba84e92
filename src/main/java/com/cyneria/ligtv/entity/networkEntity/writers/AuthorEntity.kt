/*
 * Holds an author record from the network; each property is bound to a capitalised JSON key
 * through @Json and defaults to null.
 */
package com.cyneria.ligtv.entity.networkEntity.writers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use AuthorEntityJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class AuthorEntity(
    @Json(name = "Id")
    val id: Long? = null,
    @Json(name="AuthorLastNews")
    val authorLastNews: List<AuthorLastNews>? = null,
    @Json(name="Image")
    val image: String? = null,
    @Json(name="LastName")
    val lastName: String? = null,
    @Json(name="Name")
    val name: String? = null,
    @Json(name="PersonalInfo")
    val personalInfo: String? = null,
    @Json(name="RewriteId")
    val rewriteId: String? = null,
    @Json(name="SortOrder")
    val sortOrder: Int? = null,
    @Json(name="TwitterAccount")
    val twitterAccount: String? = null
)
