/*
 * Moshi-mapped movie record whose JSON keys are the property names; every network field is
 * nullable with a default, while isLiked is a non-null Boolean defaulting to false.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use TmdbMovieJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class TmdbMovie(
    val adult: Boolean? = false,
    var backdrop_path: String? = "",
    val id: Int? = 0,
    val original_language: String? = "",
    val original_title: String? = "",
    val overview: String? = "",
    val popularity: Double? = 0.0,
    var poster_path: String? = "",
    val release_date: String? = "",
    val title: String? = "",
    val video: Boolean? = false,
    val vote_average: Double? = 0.0,
    @Json(name = "vote_count")
    val vote_count: Int? = 0,
    var isLiked: Boolean = false
)
