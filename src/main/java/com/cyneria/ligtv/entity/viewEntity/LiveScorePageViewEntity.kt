/*
 * Groups a list of live scores with two date strings; every field is nullable and defaults to
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScorePageViewEntity(
    val date: String? = null,
    val displayDate: String? = null,
    val scores: List<LiveScoreViewEntity>? = null
)
