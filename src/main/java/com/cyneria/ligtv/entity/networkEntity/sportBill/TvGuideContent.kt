/*
 * Moshi model of a TV guide payload: one event date and its list of guide items.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so a missing JSON key parses to null.
 */
@JsonClass(generateAdapter = true)
data class TvGuideContent(
    @Json(name = "event_date")
    val event_date: String? = null,
    @Json(name = "listTvGuides")
    val listTvGuides: List<TvGuideContentListItem>? = null
)
