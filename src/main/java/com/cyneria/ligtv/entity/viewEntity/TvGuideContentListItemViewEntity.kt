/*
 * Holds one entry of a TV guide listing, such as its channel, date, time and related match; every
 * field is nullable and defaults to null.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * As a data class, its equals, hashCode and copy cover all eleven constructor properties.
 */
data class TvGuideContentListItemViewEntity(
        val channel_id: Int? = null,
        val event_date: String? = null,
        val event_time: String? = null,
        val id: Int? = null,
        val is_primetime: Boolean? = null,
        val is_week_match: Boolean? = null,
        val name: String? = null,
        val program_id: Int? = null,
        val related_match_id: Int? = null,
        val related_match_name: String? = null,
        val show_default_link: Boolean? = null
)
